/*
 * Wraps TribeHasViewModel.dismissDialog as an Action0 that runs when Messenger delivers the
 * "token.close.tribe.setting.dialog" message.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import rx.functions.Action0;

final class DismissDialogAction implements Action0 {
    private final TribeHasViewModel viewModel;

    private DismissDialogAction(TribeHasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeHasViewModel viewModel) {
        return new DismissDialogAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.dismissDialog();
    }
}
