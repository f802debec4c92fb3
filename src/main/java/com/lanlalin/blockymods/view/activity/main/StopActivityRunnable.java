/*
 * Runnable that captures a RewardedVideoListener and an activity. Each run calls
 * handleAdsRewardOnClose on that listener with the same activity, and it keeps both references
 * alive until dropped.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.app.Activity;

final class StopActivityRunnable implements Runnable {

    private final RewardedVideoListener presenter;
    private final Activity activity;

    private StopActivityRunnable(RewardedVideoListener presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    public static Runnable create(RewardedVideoListener presenter, Activity activity) {
        return new StopActivityRunnable(presenter, activity);
    }

    @Override
    public void run() {
        this.presenter.handleAdsRewardOnClose(this.activity);
    }
}
