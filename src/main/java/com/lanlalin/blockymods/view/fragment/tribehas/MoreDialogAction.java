/*
 * Wraps TribeHasViewModel.showMoreDialog as an Action0 that runs on the
 * "token.open.tribe.setting.dialog" message and shows both the menu and the guide dialog.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import rx.functions.Action0;

final class MoreDialogAction implements Action0 {
    private final TribeHasViewModel viewModel;

    private MoreDialogAction(TribeHasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeHasViewModel viewModel) {
        return new MoreDialogAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.showMoreDialog();
    }
}
