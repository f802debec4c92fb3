package com.lanlalin.blockymods.view.fragment.preheat;

import rx.functions.Action0;

/**
 * Command action that forwards a click to PreheatViewModel2.enterGame.
 */
final class EnterGameAction implements Action0 {
    private final PreheatViewModel2 viewModel;

    private EnterGameAction(PreheatViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 of(PreheatViewModel2 viewModel) {
        return new EnterGameAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.enterGame();
    }
}
