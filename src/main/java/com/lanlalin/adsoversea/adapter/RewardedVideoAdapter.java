package com.lanlalin.adsoversea.adapter;

import com.ironsource.mediationsdk.logger.b;
import com.ironsource.mediationsdk.model.l;
import com.ironsource.mediationsdk.sdk.s;

/**
 * Every callback here is empty, so a subclass only needs to override the events it cares about.
 * This class itself reacts to none of them.
 */
public class RewardedVideoAdapter implements s {

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {

    }

    @Override
    public void onRewardedVideoAdStarted() {

    }

    @Override
    public void onRewardedVideoAdEnded() {

    }

    @Override
    public void onRewardedVideoAdRewarded(l placement) {

    }

    @Override
    public void onRewardedVideoAdShowFailed(b error) {

    }

    @Override
    public void onRewardedVideoAdClicked(l placement) {

    }
}
