/*
 * Wraps TribeShopViewModel.openShopCar as an RxJava no-argument action. Each call runs that method
 * on the view model fixed at creation by the static factory.
 */
package com.lanlalin.blockymods.view.activity.tribeshop;


import rx.functions.Action0;

final class RefreshAction implements Action0 {
    private final TribeShopViewModel viewModel;

    private RefreshAction(TribeShopViewModel tribeShopViewModel) {
        this.viewModel = tribeShopViewModel;
    }

    public static Action0 create(TribeShopViewModel tribeShopViewModel) {
        return new RefreshAction(tribeShopViewModel);
    }

    @Override
    public void call() {
        this.viewModel.openShopCar();
    }
}
