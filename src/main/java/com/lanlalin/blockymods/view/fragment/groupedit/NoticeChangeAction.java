/*
 * Adapts the notice field's text-change command to the view model; each call casts its argument to
 * String and passes it to onNoticeInput for validation.
 */
package com.lanlalin.blockymods.view.fragment.groupedit;

import rx.functions.Action1;

final class NoticeChangeAction implements Action1 {
    private final GroupEditViewModel viewModel;

    private NoticeChangeAction(GroupEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(GroupEditViewModel viewModel) {
        return new NoticeChangeAction(viewModel);
    }

    @Override
    public void call(Object p0) {
        viewModel.onNoticeInput((String) p0);
    }
}
