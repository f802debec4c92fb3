/*
 * Lets an RxJava one-argument callback drive TribeShopViewModel: each value received is cast to
 * String and handed to onClothesChanged.
 */
package com.lanlalin.blockymods.view.activity.tribeshop;


import rx.functions.Action1;

final class ApplyStringAction implements Action1 {
    private final TribeShopViewModel viewModel;

    private ApplyStringAction(TribeShopViewModel tribeShopViewModel) {
        this.viewModel = tribeShopViewModel;
    }

    public static Action1 create(TribeShopViewModel tribeShopViewModel) {
        return new ApplyStringAction(tribeShopViewModel);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a String throws ClassCastException here.
        this.viewModel.onClothesChanged((String) obj);
    }
}
