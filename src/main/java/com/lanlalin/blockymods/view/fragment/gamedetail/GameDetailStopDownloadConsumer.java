/*
 * Adapts an RxJava 2 Consumer to the static GameDetailViewModel.stopDownload, which gets the tag
 * captured at creation together with each emitted value. No view model instance is held.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import io.reactivex.functions.Consumer;

final class GameDetailStopDownloadConsumer implements Consumer {
    private final String tag;

    private GameDetailStopDownloadConsumer(String tag) {
        this.tag = tag;
    }

    public static Consumer create(String tag) {
        return new GameDetailStopDownloadConsumer(tag);
    }

    @Override
    public void accept(Object value) throws Exception {
        GameDetailViewModel.stopDownload(this.tag, value);
    }
}
