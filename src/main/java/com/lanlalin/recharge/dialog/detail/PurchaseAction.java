/*
 * Adapts the detail dialog's purchase path to an RxJava Action0, so a bound ReplyCommand runs
 * RechargeDetailDialog.sendProductIntent when it fires.
 */
package com.lanlalin.recharge.dialog.detail;

import rx.functions.Action0;

final class PurchaseAction implements Action0 {

    private final RechargeDetailDialog rechargeDetailDialog;

    private PurchaseAction(RechargeDetailDialog instance) {
        this.rechargeDetailDialog = instance;
    }

    public static Action0 create(RechargeDetailDialog instance) {
        return new PurchaseAction(instance);
    }

    @Override
    public void call() {
        rechargeDetailDialog.sendProductIntent();
    }
}
