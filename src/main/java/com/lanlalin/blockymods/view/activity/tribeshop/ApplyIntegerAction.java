/*
 * Lets an RxJava one-argument callback drive TribeShopViewModel: each value received is cast to
 * Integer and handed to onLoadingTypeChanged.
 */
package com.lanlalin.blockymods.view.activity.tribeshop;


import rx.functions.Action1;

final class ApplyIntegerAction implements Action1 {
    private final TribeShopViewModel viewModel;

    private ApplyIntegerAction(TribeShopViewModel tribeShopViewModel) {
        this.viewModel = tribeShopViewModel;
    }

    public static Action1 create(TribeShopViewModel tribeShopViewModel) {
        return new ApplyIntegerAction(tribeShopViewModel);
    }

    @Override
    public void call(Object obj) {
        // A value that is not an Integer throws ClassCastException here.
        this.viewModel.onLoadingTypeChanged((Integer) obj);
    }
}
