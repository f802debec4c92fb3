/*
 * Runnable that captures a RewardedVideoListener and an activity. Each run calls showAdsAgain on
 * that listener with the same activity, and it holds both references until the runnable is
 * discarded.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.app.Activity;

final class StartActivityRunnable implements Runnable {

    private final RewardedVideoListener presenter;
    private final Activity activity;

    private StartActivityRunnable(RewardedVideoListener presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    public static Runnable create(RewardedVideoListener presenter, Activity activity) {
        return new StartActivityRunnable(presenter, activity);
    }

    @Override
    public void run() {
        this.presenter.showAdsAgain(this.activity);
    }
}
