/*
 * Wraps TribeHasViewModel.closeActivity as an Action0 that runs when the
 * "token.tribe.exit.or.kick" message arrives through Messenger.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import rx.functions.Action0;

final class CloseActivityAction implements Action0 {
    private final TribeHasViewModel viewModel;

    private CloseActivityAction(TribeHasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeHasViewModel viewModel) {
        return new CloseActivityAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.closeActivity();
    }
}
