/*
 * Connects the publish command to the view model; each invocation runs saveNotice, which sends the
 * pending notice as the group update.
 */
package com.lanlalin.blockymods.view.fragment.groupedit;

import rx.functions.Action0;

final class SaveNoticeAction implements Action0 {
    private final GroupEditViewModel viewModel;

    private SaveNoticeAction(GroupEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(GroupEditViewModel viewModel) {
        return new SaveNoticeAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.saveNotice();
    }
}
