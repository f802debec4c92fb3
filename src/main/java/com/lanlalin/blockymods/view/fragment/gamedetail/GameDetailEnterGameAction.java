/*
 * Wraps a GameDetailViewModel in an RxJava 1 Action0. Every call is forwarded to onEnterGameClick,
 * so a bound command can trigger that method with no arguments.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import rx.functions.Action0;

final class GameDetailEnterGameAction implements Action0 {
    private final GameDetailViewModel viewModel;

    private GameDetailEnterGameAction(GameDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(GameDetailViewModel viewModel) {
        return new GameDetailEnterGameAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.onEnterGameClick();
    }
}
