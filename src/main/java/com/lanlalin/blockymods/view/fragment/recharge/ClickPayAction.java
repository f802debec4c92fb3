/*
 * Action0 tied to one RechargeItemViewModel that runs its onClickPay. This lets the item's
 * payCommand route a tap to either an ad or the pay screen.
 */
package com.lanlalin.blockymods.view.fragment.recharge;

import rx.functions.Action0;

final class ClickPayAction implements Action0 {
    private final RechargeItemViewModel model;

    private ClickPayAction(RechargeItemViewModel model) {
        this.model = model;
    }

    public static Action0 of(RechargeItemViewModel model) {
        return new ClickPayAction(model);
    }

    @Override
    public void call() {
        model.onClickPay();
    }
}
