/*
 * RxJava 2 Consumer that hands each emitted list to GameItemViewModel.handleMissions.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import java.util.List;

import io.reactivex.functions.Consumer;

final class FragmentListAction implements Consumer {
    private final GameItemViewModel viewModel;

    private FragmentListAction(GameItemViewModel gameItemViewModel) {
        this.viewModel = gameItemViewModel;
    }

    public static Consumer create(GameItemViewModel gameItemViewModel) {
        return new FragmentListAction(gameItemViewModel);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // This unchecked cast throws ClassCastException if the stream emits anything other than a
        // List.
        this.viewModel.handleMissions((List) obj);
    }
}
