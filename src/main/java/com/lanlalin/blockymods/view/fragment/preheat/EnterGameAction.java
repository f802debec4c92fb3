/*
 * Wraps one PreheatScreenViewModel in an Action0 so that a ReplyCommand can run enterGame. The
 * view model is fixed when the of factory creates the action.
 */
package com.lanlalin.blockymods.view.fragment.preheat;

import rx.functions.Action0;

/**
 * Command action that forwards a click to PreheatScreenViewModel.enterGame.
 */
final class EnterGameAction implements Action0 {
    private final PreheatScreenViewModel viewModel;

    private EnterGameAction(PreheatScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 of(PreheatScreenViewModel viewModel) {
        return new EnterGameAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.enterGame();
    }
}
