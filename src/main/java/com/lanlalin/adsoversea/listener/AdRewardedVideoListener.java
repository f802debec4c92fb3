package com.lanlalin.adsoversea.listener;

import com.ironsource.mediationsdk.logger.b;
import com.ironsource.mediationsdk.model.l;

/**
 * These callbacks match RewardedVideoAdapter's one for one, so a change to either set should be
 * made in both.
 */
public interface AdRewardedVideoListener {

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();


    void onRewardedVideoAvailabilityChanged(boolean available);

    void onRewardedVideoAdStarted();


    void onRewardedVideoAdEnded();


    void onRewardedVideoAdRewarded(l placement);

    void onRewardedVideoAdShowFailed(b error);

    void onRewardedVideoAdClicked(l placement);



}
