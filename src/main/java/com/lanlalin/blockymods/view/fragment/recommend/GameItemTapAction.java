/*
 * Wraps GameItemViewModel.onItemClick for the four-argument constructor, the one that takes
 * selectedIds. It calls the same method as GameItemClickAction, so taps behave the same either
 * way.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import rx.functions.Action0;

// referenced by: com.lanlalin.blockymods.view.fragment.recommend.GameItemViewModel

final class GameItemTapAction implements Action0 {

    private final GameItemViewModel viewModel;

    private GameItemTapAction(GameItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(GameItemViewModel viewModel) {
        return new GameItemTapAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.onItemClick();
    }
}
