/*
 * Wraps a GameDetailViewModel in an RxJava 1 Action0. Every call is forwarded to
 * onGameDetailShown, so a bound command can trigger that method with no arguments.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import rx.functions.Action0;

final class GameDetailShownAction implements Action0 {
    private final GameDetailViewModel viewModel;

    private GameDetailShownAction(GameDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(GameDetailViewModel viewModel) {
        return new GameDetailShownAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.onGameDetailShown();
    }
}
