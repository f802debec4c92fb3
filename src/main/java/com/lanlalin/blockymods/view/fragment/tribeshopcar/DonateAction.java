/*
 * Adapts an RxJava no-argument action so that a bound command opens the donation screen through
 * the shop cart view model's startDonate.
 */
package com.lanlalin.blockymods.view.fragment.tribeshopcar;

import rx.functions.Action0;

final class DonateAction implements Action0 {
    private final TribeShopCarViewModel viewModel;

    private DonateAction(TribeShopCarViewModel viewModel) {
        this.viewModel = viewModel;

    }

    public static Action0 create(TribeShopCarViewModel viewModel) {
        return new DonateAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.startDonate();
    }
}
