/*
 * Wraps an AdsRewardDialog as an RxJava Action0 behind its closeCommand. Each call runs close,
 * which notifies the dialog's listener before cancelling it.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class AdsRewardCloseAction implements Action0{

    private final AdsRewardDialog dialog;

    private AdsRewardCloseAction(AdsRewardDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(AdsRewardDialog dialog) {
        return new AdsRewardCloseAction(dialog);
    }

    @Override
    public void call() {
        dialog.close();
    }
}
