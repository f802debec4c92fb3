/*
 * RxJava Action1 that forwards each emitted value to ChristmasViewModel.scrollToReward. Because it
 * uses the raw type, each value is cast to Integer inside call, so the emitter must supply
 * Integers.
 */
package com.lanlalin.blockymods.campaign.christmas.activity;

import rx.functions.Action1;

final class ChristmasViewModelIntegerAction implements Action1 {
    private final ChristmasViewModel viewModel;

    private ChristmasViewModelIntegerAction(ChristmasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ChristmasViewModel viewModel) {
        return new ChristmasViewModelIntegerAction(viewModel);
    }

    @Override
    public void call(Object item) {
        viewModel.scrollToReward((Integer) item);
    }
}
