/*
 * Action0 tied to one RechargeItemViewModel that calls watchAd directly, skipping the free-or-paid
 * choice made by onClickPay.
 */
package com.lanlalin.blockymods.view.fragment.recharge;

import rx.functions.Action0;

final class WatchAdsAction implements Action0 {
    private final RechargeItemViewModel model;

    private WatchAdsAction(RechargeItemViewModel model) {
        this.model = model;
    }

    public static Action0 of(RechargeItemViewModel model) {
        return new WatchAdsAction(model);
    }

    @Override
    public void call() {
        model.watchAd();
    }
}
