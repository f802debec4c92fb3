/*
 * Declares the same rewarded-video callbacks as IronSource's RewardedVideoListener;
 * RewardedVideoAdapter implements the SDK interface, not this one.
 */
package com.lanlalin.adsoversea.listener;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

public interface AdRewardedVideoListener {

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();


    void onRewardedVideoAvailabilityChanged(boolean available);

    void onRewardedVideoAdStarted();


    void onRewardedVideoAdEnded();


    void onRewardedVideoAdRewarded(Placement placement);

    void onRewardedVideoAdShowFailed(IronSourceError error);

    void onRewardedVideoAdClicked(Placement placement);



}
