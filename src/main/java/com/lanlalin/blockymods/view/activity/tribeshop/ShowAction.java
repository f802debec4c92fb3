/*
 * Wraps TribeShopViewModel.openDescription as an RxJava no-argument action. The static create
 * factory binds the view model, and every call forwards to that method.
 */
package com.lanlalin.blockymods.view.activity.tribeshop;


import rx.functions.Action0;

final class ShowAction implements Action0 {
    private final TribeShopViewModel viewModel;

    private ShowAction(TribeShopViewModel tribeShopViewModel) {
        this.viewModel = tribeShopViewModel;
    }

    public static Action0 create(TribeShopViewModel tribeShopViewModel) {
        return new ShowAction(tribeShopViewModel);
    }

    @Override
    public void call() {
        this.viewModel.openDescription();
    }
}
