package com.lanlalin.blockymods.view.fragment.recommend;

import io.reactivex.functions.Consumer;
import zlc.season.rxdownload3.core.Status;

/**
 * RxJava 2 consumer that forwards download Status updates to onStatusChanged (through
 * handleStatus). Emissions of any other type throw ClassCastException at the cast.
 */
final class FragmentStatusAction implements Consumer {
    private final GameItemViewModel viewModel;

    private FragmentStatusAction(GameItemViewModel gameItemViewModel) {
        this.viewModel = gameItemViewModel;
    }

    public static Consumer create(GameItemViewModel gameItemViewModel) {
        return new FragmentStatusAction(gameItemViewModel);
    }

    @Override
    public void accept(Object obj) {
        GameItemViewModel.handleStatus(this.viewModel, (Status) obj);
    }
}
