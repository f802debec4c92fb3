/*
 * Wraps a GameDetailViewModel in an RxJava 1 Action0. Every call is forwarded to resetFirstEnter,
 * so a bound command or callback can trigger that method with no arguments.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import rx.functions.Action0;

final class GameDetailResetFirstEnterAction implements Action0 {
    private final GameDetailViewModel viewModel;

    private GameDetailResetFirstEnterAction(GameDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(GameDetailViewModel viewModel) {
        return new GameDetailResetFirstEnterAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.resetFirstEnter();
    }
}
