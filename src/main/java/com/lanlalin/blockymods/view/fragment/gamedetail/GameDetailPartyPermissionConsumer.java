/*
 * Adapts an RxJava 2 Consumer to GameDetailViewModel.onPartyPermissionResult. Each emitted value
 * is cast to Boolean before it is passed on, so a value of any other type throws
 * ClassCastException.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import io.reactivex.functions.Consumer;

final class GameDetailPartyPermissionConsumer implements Consumer {
    private final GameDetailViewModel viewModel;

    private GameDetailPartyPermissionConsumer(GameDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(GameDetailViewModel viewModel) {
        return new GameDetailPartyPermissionConsumer(viewModel);
    }

    @Override
    public void accept(Object value) {
        GameDetailViewModel.onPartyPermissionResult(this.viewModel, (Boolean) value);
    }
}
