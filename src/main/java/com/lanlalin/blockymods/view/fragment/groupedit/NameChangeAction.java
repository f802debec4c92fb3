/*
 * Adapts the name field's text-change command to the view model; each call casts its argument to
 * String and passes it to onNameInput for validation.
 */
package com.lanlalin.blockymods.view.fragment.groupedit;

import rx.functions.Action1;

final class NameChangeAction implements Action1 {
    private final GroupEditViewModel viewModel;

    private NameChangeAction(GroupEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(GroupEditViewModel viewModel) {
        return new NameChangeAction(viewModel);
    }

    @Override
    public void call(Object p0) {
        viewModel.onNameInput((String) p0);
    }
}
