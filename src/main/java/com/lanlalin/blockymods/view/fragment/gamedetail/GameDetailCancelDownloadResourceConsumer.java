/*
 * Adapts an RxJava 2 Consumer to the static GameDetailViewModel.cancelDownloadResource. Each
 * emitted value is passed on uncast, together with the view model captured at creation, so a
 * stream can trigger that cancellation.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import io.reactivex.functions.Consumer;

final class GameDetailCancelDownloadResourceConsumer implements Consumer {
    private final GameDetailViewModel viewModel;

    private GameDetailCancelDownloadResourceConsumer(GameDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(GameDetailViewModel viewModel) {
        return new GameDetailCancelDownloadResourceConsumer(viewModel);
    }

    @Override
    public void accept(Object value) {
        GameDetailViewModel.cancelDownloadResource(this.viewModel, value);
    }
}
