/*
 * Adapts the tip dialog's confirm path to an RxJava Action0, so a bound ReplyCommand runs
 * RechargeTipDialog.onConfirm when it fires.
 */
package com.lanlalin.recharge.dialog;

import rx.functions.Action0;

final class ConfirmAction implements Action0 {

    private final RechargeTipDialog rechargeTipDialog;

    private ConfirmAction(RechargeTipDialog instance) {
        this.rechargeTipDialog = instance;
    }

    public static Action0 create(RechargeTipDialog instance) {
        return new ConfirmAction(instance);
    }

    @Override
    public void call() {
        rechargeTipDialog.onConfirm();
    }
}
