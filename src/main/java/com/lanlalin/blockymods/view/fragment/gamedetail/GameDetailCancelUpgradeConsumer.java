/*
 * Adapts an RxJava 2 Consumer to the static GameDetailViewModel.cancelUpgradeResource. Each
 * emitted value is passed on uncast, together with the view model that was captured when create
 * was called.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import io.reactivex.functions.Consumer;

final class GameDetailCancelUpgradeConsumer implements Consumer {
    private final GameDetailViewModel viewModel;

    private GameDetailCancelUpgradeConsumer(GameDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(GameDetailViewModel viewModel) {
        return new GameDetailCancelUpgradeConsumer(viewModel);
    }

    @Override
    public void accept(Object value) {
        GameDetailViewModel.cancelUpgradeResource(this.viewModel, value);
    }
}
