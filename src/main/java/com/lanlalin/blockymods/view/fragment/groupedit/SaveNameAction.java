/*
 * Connects the save-name command to the view model; each invocation runs saveName, which rechecks
 * the pending name and sends the update.
 */
package com.lanlalin.blockymods.view.fragment.groupedit;

import rx.functions.Action0;

final class SaveNameAction implements Action0 {
    private final GroupEditViewModel viewModel;

    private SaveNameAction(GroupEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(GroupEditViewModel viewModel) {
        return new SaveNameAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.saveName();
    }
}
