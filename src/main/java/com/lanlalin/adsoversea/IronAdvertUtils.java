/*
 * Wraps the IronSource rewarded-video calls behind one shared instance returned by newInstant.
 * init starts the SDK for the rewarded-video unit. setRewardedVideoListener routes the SDK's
 * callbacks to a RewardedVideoAdapter. onResume and onPause pass the activity lifecycle through to
 * the SDK. The showRewardVideo overloads and isVideoLoad all rely on the same
 * IronSource.isRewardedVideoAvailable() check, so a caller can query availability before asking
 * for a show.
 */
package com.lanlalin.adsoversea;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.lanlalin.adsoversea.adapter.RewardedVideoAdapter;

public class IronAdvertUtils {

    private static IronAdvertUtils instance;

    /**
     * The first call creates the instance and later calls return that same object.
     */
    public static IronAdvertUtils newInstant(){
        if (instance == null){
            instance = new IronAdvertUtils();
        }
        return instance;
    }
    public void init(Activity context, boolean isChildren){
        // Initialises the SDK for the rewarded-video ad unit
        IronSource.init(context, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.REWARDED_VIDEO);
        // Turns on the SDK's network-state tracking for this context.
        IronSource.shouldTrackNetworkState(context, true);
        // Runs the SDK's integration check against the given activity.
        IntegrationHelper.validateIntegration(context);
    }

    public void showRewardVideo(String placement_name){
        // The show call runs only when IronSource.isRewardedVideoAvailable() returns true; otherwise the request is
        // dropped with no callback from here.
        if (IronSource.isRewardedVideoAvailable()){
            IronSource.showRewardedVideo(placement_name);
        }
    }

    /**
     * Without a placement name the SDK shows its default placement, behind the same availability
     * gate as the named overload.
     */
    public void showRewardVideo(){
        if (IronSource.isRewardedVideoAvailable()){
            IronSource.showRewardedVideo();
        }
    }

    /**
     * Wraps the adapter in an anonymous listener that forwards each of the eight SDK callbacks
     * unchanged. A null adapter is accepted and turns every callback into a no-op.
     */
    public void setRewardedVideoListener(Activity context, final RewardedVideoAdapter adapter){
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {
                if (adapter != null)adapter.onRewardedVideoAdOpened();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                if (adapter != null)adapter.onRewardedVideoAdClosed();
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {

                if (adapter != null)adapter.onRewardedVideoAvailabilityChanged(available);
            }

            @Override
            public void onRewardedVideoAdStarted() {
                if (adapter != null)adapter.onRewardedVideoAdStarted();
            }

            @Override
            public void onRewardedVideoAdEnded() {
                if (adapter != null)adapter.onRewardedVideoAdEnded();
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // The placement passed here is the SDK's reward notice, so granting the reward
                // belongs in the adapter's handler.
                if (adapter != null)adapter.onRewardedVideoAdRewarded(placement);
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error) {
                if (adapter != null)adapter.onRewardedVideoAdShowFailed(error);
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
                if (adapter != null)adapter.onRewardedVideoAdClicked(placement);
            }
        });
    }
    /**
     * Call this from the hosting activity's onResume so the SDK follows the activity lifecycle.
     */
    public void onResume(Activity context) {
        IronSource.onResume(context);
    }

    /**
     * Call this from the hosting activity's onPause, paired with onResume.
     */
    public void onPause(Activity context) {
        IronSource.onPause(context);
    }

    /**
     * Returns the same availability flag that gates both show methods.
     */
    public boolean isVideoLoad(){
        return IronSource.isRewardedVideoAvailable();
    }

}
