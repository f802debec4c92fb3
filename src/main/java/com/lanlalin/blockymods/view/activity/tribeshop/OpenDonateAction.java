/*
 * Wraps TribeShopViewModel.openDonate as an RxJava no-argument action, so anything that accepts an
 * Action0 can call it. Instances come from the static create factory.
 */
package com.lanlalin.blockymods.view.activity.tribeshop;


import rx.functions.Action0;

final class OpenDonateAction implements Action0 {
    private final TribeShopViewModel viewModel;

    private OpenDonateAction(TribeShopViewModel tribeShopViewModel) {
        this.viewModel = tribeShopViewModel;
    }

    public static Action0 create(TribeShopViewModel tribeShopViewModel) {
        return new OpenDonateAction(tribeShopViewModel);
    }

    @Override
    public void call() {
        this.viewModel.openDonate();
    }
}
