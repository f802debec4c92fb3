/*
 * Adapts an RxJava 2 Consumer to the static GameDetailViewModel.cancelDownload, which gets the tag
 * captured at creation together with each emitted value. No view model instance is held.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import io.reactivex.functions.Consumer;

final class GameDetailCancelDownloadConsumer implements Consumer {
    private final String tag;

    private GameDetailCancelDownloadConsumer(String tag) {
        this.tag = tag;
    }

    public static Consumer create(String tag) {
        return new GameDetailCancelDownloadConsumer(tag);
    }

    @Override
    public void accept(Object value) throws Exception {
        GameDetailViewModel.cancelDownload(this.tag, value);
    }
}
