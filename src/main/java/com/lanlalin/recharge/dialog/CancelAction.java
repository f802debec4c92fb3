/*
 * Adapts the tip dialog's cancel path to an RxJava Action0, so a bound ReplyCommand runs
 * RechargeTipDialog.onCancel when it fires.
 */
package com.lanlalin.recharge.dialog;

import rx.functions.Action0;

final class CancelAction implements Action0 {

    private final RechargeTipDialog rechargeTipDialog;

    private CancelAction(RechargeTipDialog instance) {
        this.rechargeTipDialog = instance;
    }

    public static Action0 create(RechargeTipDialog instance) {
        return new CancelAction(instance);
    }

    @Override
    public void call() {
        rechargeTipDialog.onCancel();
    }
}
