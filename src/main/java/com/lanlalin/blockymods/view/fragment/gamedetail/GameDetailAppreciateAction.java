/*
 * Wraps a GameDetailViewModel in an RxJava 1 Action0 so that each call of a no-argument command is
 * passed to the view model's onAppreciateClick.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import rx.functions.Action0;

final class GameDetailAppreciateAction implements Action0 {
    private final GameDetailViewModel viewModel;

    private GameDetailAppreciateAction(GameDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(GameDetailViewModel viewModel) {
        return new GameDetailAppreciateAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.onAppreciateClick();
    }
}
