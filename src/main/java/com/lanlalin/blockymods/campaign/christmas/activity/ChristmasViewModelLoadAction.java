/*
 * RxJava Action0 that calls the captured view model's onPaidClick whenever it is invoked; it takes
 * no arguments, so every call is the same.
 */
package com.lanlalin.blockymods.campaign.christmas.activity;

import rx.functions.Action0;

final class ChristmasViewModelLoadAction implements Action0 {
    private final ChristmasViewModel viewModel;

    private ChristmasViewModelLoadAction(ChristmasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(ChristmasViewModel viewModel) {
        return new ChristmasViewModelLoadAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.onPaidClick();
    }
}
