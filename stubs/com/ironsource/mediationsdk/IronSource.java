package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Plain stand-in for the IronSource mediation SDK (an ad service, not rebuilt): there is never an ad
 * to show, so the callers' no-ad branch runs. Only a test's own call to setRewardedVideoAvailable
 * makes one available; showing it then plays the listener's open, reward and close callbacks once.
 */
public final class IronSource {

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    private static RewardedVideoListener listener;
    private static boolean available;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void setRewardedVideoListener(RewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    public static boolean isRewardedVideoAvailable() {
        return available;
    }

    public static void showRewardedVideo() {
        showRewardedVideo("DefaultRewardedVideo");
    }

    public static void showRewardedVideo(String placementName) {
        if (listener == null) {
            return;
        }
        if (!available) {
            listener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No ads to show"));
            return;
        }
        available = false;
        Placement placement = new Placement(placementName);
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoAdStarted();
        listener.onRewardedVideoAdEnded();
        listener.onRewardedVideoAdRewarded(placement);
        listener.onRewardedVideoAdClosed();
        listener.onRewardedVideoAvailabilityChanged(false);
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    /** For tests only: makes one ad available (or none) and tells the listener. */
    public static void setRewardedVideoAvailable(boolean isAvailable) {
        available = isAvailable;
        if (listener != null) {
            listener.onRewardedVideoAvailabilityChanged(isAvailable);
        }
    }
}
