/*
 * Wraps an AdsRewardDialog as an RxJava Action0 behind its watchCommand. Each call runs watchAd,
 * which checks ad availability before showing the reward video.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class AdsRewardWatchAction implements Action0{

    private final AdsRewardDialog dialog;

    private AdsRewardWatchAction(AdsRewardDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(AdsRewardDialog dialog) {
        return new AdsRewardWatchAction(dialog);
    }

    @Override
    public void call() {
        dialog.watchAd();
    }
}
