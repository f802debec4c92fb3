/*
 * Adapts the detail dialog's close path to an RxJava Action0, so a bound ReplyCommand runs
 * RechargeDetailDialog.dismissDialog when it fires.
 */
package com.lanlalin.recharge.dialog.detail;

import rx.functions.Action0;

final class DismissAction implements Action0 {

    private final RechargeDetailDialog rechargeDetailDialog;

    private DismissAction(RechargeDetailDialog instance) {
        this.rechargeDetailDialog = instance;
    }

    public static Action0 create(RechargeDetailDialog instance) {
        return new DismissAction(instance);
    }

    @Override
    public void call() {
        rechargeDetailDialog.dismissDialog();
    }
}
