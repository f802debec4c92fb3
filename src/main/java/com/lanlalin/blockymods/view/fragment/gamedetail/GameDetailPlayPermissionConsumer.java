/*
 * Adapts an RxJava 2 Consumer to GameDetailViewModel.onPlayPermissionResult. Each emitted value is
 * cast to Boolean before it is passed on, so a value of any other type throws ClassCastException.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import io.reactivex.functions.Consumer;

final class GameDetailPlayPermissionConsumer implements Consumer {
    private final GameDetailViewModel viewModel;

    private GameDetailPlayPermissionConsumer(GameDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(GameDetailViewModel viewModel) {
        return new GameDetailPlayPermissionConsumer(viewModel);
    }

    @Override
    public void accept(Object value) {
        GameDetailViewModel.onPlayPermissionResult(this.viewModel, (Boolean) value);
    }
}
