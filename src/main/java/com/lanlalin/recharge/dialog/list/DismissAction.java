/*
 * Adapts the shop dialog's close path to an RxJava Action0, so a bound ReplyCommand runs
 * RechargeShopDialog.dismissDialog when it fires.
 */
package com.lanlalin.recharge.dialog.list;

import rx.functions.Action0;

final class DismissAction implements Action0 {

    private final RechargeShopDialog rechargeShopDialog;

    private DismissAction(RechargeShopDialog instance) {
        this.rechargeShopDialog = instance;
    }

    public static Action0 create(RechargeShopDialog instance) {
        return new DismissAction(instance);
    }

    @Override
    public void call() {
        rechargeShopDialog.dismissDialog();
    }
}
