/*
 * Wraps TribeShopViewModel.onDecorationInit as an RxJava no-argument action. The constructor is
 * private, so instances come from the static create factory.
 */
package com.lanlalin.blockymods.view.activity.tribeshop;


import rx.functions.Action0;

final class LoadAction implements Action0 {
    private final TribeShopViewModel viewModel;

    private LoadAction(TribeShopViewModel tribeShopViewModel) {
        this.viewModel = tribeShopViewModel;
    }

    public static Action0 create(TribeShopViewModel tribeShopViewModel) {
        return new LoadAction(tribeShopViewModel);
    }

    @Override
    public void call() {
        this.viewModel.onDecorationInit();
    }
}
