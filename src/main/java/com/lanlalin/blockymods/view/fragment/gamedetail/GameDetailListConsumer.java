/*
 * Adapts an RxJava 2 Consumer to GameDetailViewModel.checkMissionList. Each emitted value is cast
 * to a raw List, so a value that is not a List throws ClassCastException before the view model
 * runs.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import java.util.List;

import io.reactivex.functions.Consumer;

final class GameDetailListConsumer implements Consumer {
    private final GameDetailViewModel viewModel;

    private GameDetailListConsumer(GameDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(GameDetailViewModel viewModel) {
        return new GameDetailListConsumer(viewModel);
    }

    @Override
    public void accept(Object value) {
        GameDetailViewModel.checkMissionList(this.viewModel, (List) value);
    }
}
