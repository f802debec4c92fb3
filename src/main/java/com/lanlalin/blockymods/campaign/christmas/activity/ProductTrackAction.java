/*
 * Wraps ChristmasProductItemViewModel.onPurchaseClick as an RxJava Action0 behind trackCommand,
 * which starts the purchase and logs its analytics event.
 */
package com.lanlalin.blockymods.campaign.christmas.activity;

import rx.functions.Action0;

final class ProductTrackAction implements Action0 {

    private final ChristmasProductItemViewModel viewModel;

    private ProductTrackAction(ChristmasProductItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(ChristmasProductItemViewModel viewModel) {
        return new ProductTrackAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.onPurchaseClick();
    }
}
