/*
 * Adapts an RxJava 2 Consumer to GameDetailViewModel.onDownloadStatus. The view model and download
 * tag fixed at creation are paired with each emitted value cast to the download library's Status;
 * any other type throws ClassCastException.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import io.reactivex.functions.Consumer;
import zlc.season.rxdownload3.core.Status;

final class GameDetailStatusConsumer implements Consumer {
    private final GameDetailViewModel viewModel;
    private final String tag;

    private GameDetailStatusConsumer(GameDetailViewModel viewModel, String tag) {
        this.viewModel = viewModel;
        this.tag = tag;
    }

    public static Consumer create(GameDetailViewModel viewModel, String tag) {
        return new GameDetailStatusConsumer(viewModel, tag);
    }

    @Override
    public void accept(Object value) {
        GameDetailViewModel.onDownloadStatus(this.viewModel, this.tag, (Status) value);
    }
}
