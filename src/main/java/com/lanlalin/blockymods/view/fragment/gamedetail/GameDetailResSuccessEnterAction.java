/*
 * Wraps a GameDetailViewModel in an RxJava 1 Action0. Every call is forwarded to
 * onResSuccessEnter, so a bound command or callback can trigger that method with no arguments.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import rx.functions.Action0;

final class GameDetailResSuccessEnterAction implements Action0 {
    private final GameDetailViewModel viewModel;

    private GameDetailResSuccessEnterAction(GameDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(GameDetailViewModel viewModel) {
        return new GameDetailResSuccessEnterAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.onResSuccessEnter();
    }
}
