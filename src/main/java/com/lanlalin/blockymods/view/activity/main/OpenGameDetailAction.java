/*
 * Action behind a game row's clickCommand. Each call opens the detail page of the game held by
 * that one GameItemViewModel.
 */
package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action0;

final class OpenGameDetailAction implements Action0 {

    private final GameItemViewModel viewModel;

    private OpenGameDetailAction(GameItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(GameItemViewModel viewModel) {
        return new OpenGameDetailAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.openGameDetail();
    }
}
