/*
 * Wraps GameItemViewModel.onItemClick as an RxJava Action0. The three-argument GameItemViewModel
 * constructor builds its clickCommand from this wrapper.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import rx.functions.Action0;

// referenced by: com.lanlalin.blockymods.view.fragment.recommend.GameItemViewModel

final class GameItemClickAction implements Action0 {

    private final GameItemViewModel viewModel;

    private GameItemClickAction(GameItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(GameItemViewModel viewModel) {
        return new GameItemClickAction(viewModel);
    }

    @Override
    public void call() {
        // onItemClick is package-private, so this wrapper has to sit in the same package.
        this.viewModel.onItemClick();
    }
}
