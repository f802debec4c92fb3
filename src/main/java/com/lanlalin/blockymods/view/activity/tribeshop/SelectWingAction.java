/*
 * Wraps TribeShopViewModel.selectWing as an RxJava no-argument action. The static create factory
 * fixes the view model, and every call forwards to it.
 */
package com.lanlalin.blockymods.view.activity.tribeshop;


import rx.functions.Action0;

final class SelectWingAction implements Action0 {
    private final TribeShopViewModel viewModel;

    private SelectWingAction(TribeShopViewModel tribeShopViewModel) {
        this.viewModel = tribeShopViewModel;
    }

    public static Action0 create(TribeShopViewModel tribeShopViewModel) {
        return new SelectWingAction(tribeShopViewModel);
    }

    @Override
    public void call() {
        this.viewModel.selectWing();
    }
}
