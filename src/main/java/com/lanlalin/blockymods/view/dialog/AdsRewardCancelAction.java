/*
 * Wraps an AdsRewardDialog as an RxJava Action0 behind its cancelCommand. Each call runs the
 * dialog's close, the same path the close action takes.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class AdsRewardCancelAction implements Action0{

    private final AdsRewardDialog dialog;

    private AdsRewardCancelAction(AdsRewardDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(AdsRewardDialog dialog) {
        return new AdsRewardCancelAction(dialog);
    }

    @Override
    public void call() {
        dialog.close();
    }
}
