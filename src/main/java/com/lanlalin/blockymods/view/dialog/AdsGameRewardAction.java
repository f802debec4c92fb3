/*
 * Wraps an AdsGameRewardDialog as an RxJava Action0. Each call runs the dialog's
 * refreshMoneyAndClose, and instances are built only through the static create factory.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class AdsGameRewardAction implements Action0{

    private final AdsGameRewardDialog dialog;

    private AdsGameRewardAction(AdsGameRewardDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(AdsGameRewardDialog dialog) {
        return new AdsGameRewardAction(dialog);
    }

    @Override
    public void call() {
        dialog.refreshMoneyAndClose();
    }
}
