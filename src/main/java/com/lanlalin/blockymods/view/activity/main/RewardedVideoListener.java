/*
 * Adapts rewarded-video callbacks for the main screen, branching on AdsChannelController's current
 * nowType. Availability changes and rewards update the observable ad fields through
 * MainModel.updateAdsState. A reward sets completeReward and runs MainModel.handleAdsReward on the
 * UI thread. The close callback then runs the per-type follow-up if the flag is still set, and
 * otherwise broadcasts result 2 for type 6. Each close branch that uses the reward clears
 * completeReward, so that later closes do not repeat it.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;

import com.ironsource.mediationsdk.model.Placement;
import com.lanlalin.adsoversea.AdjustUtil;
import com.lanlalin.adsoversea.config.AdjustConstant;
import com.lanlalin.adsoversea.adapter.RewardedVideoAdapter;
import com.lanlalin.blockymods.AdsChannelController;
import com.lanlalin.common.messenger.Messenger;

class RewardedVideoListener extends RewardedVideoAdapter {
    final MainModel model;
    final ObservableField selectChannelId;
    final Activity activity;
    final ObservableField canShowAds;
    final ObservableField isVideoReady;

    RewardedVideoListener(MainModel model, ObservableField selectChannelId, Activity activity, ObservableField canShowAds, ObservableField isVideoReady) {
        this.model = model;
        this.selectChannelId = selectChannelId;
        this.activity = activity;
        this.canShowAds = canShowAds;
        this.isVideoReady = isVideoReady;
    }

    /**
     * Invoked when the video ad changes its availability.
     *
     * @param available available equal true means the ad can be shown.
     */
    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        super.onRewardedVideoAvailabilityChanged(available);
        model.updateAdsState(available, selectChannelId, activity, canShowAds, isVideoReady);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        super.onRewardedVideoAdOpened();

        // Types 0 and 5 also call clickToShowVideo with 1 and 5 before tracking, and types 2 and 3
        // track with the next quantity or the game id. Other values only reach the super call.
        switch (AdsChannelController.newInstance().getNowType()) {
            case 0:
                AdsChannelController.newInstance().clickToShowVideo(activity, 1);
                AdjustUtil.trackEvent(AdjustConstant.rev9_show);
                break;
            case 1:
                AdjustUtil.trackEvent(AdjustConstant.rev1_show);
                break;
            case 2:
                AdjustUtil.dressShopShowAdsTrackEvent(AdsChannelController.newInstance().getNextQty());
                break;
            case 3:
                AdjustUtil.gameShowAdsTrackEvent(AdsChannelController.newInstance().getGameId());
                break;
            case 4:
                AdjustUtil.trackEvent(AdjustConstant.rev2_show);
                break;
            case 5:
                AdsChannelController.newInstance().clickToShowVideo(activity, 5);
                AdjustUtil.trackEvent(AdjustConstant.rev10_show);
                break;
        }
    }

    @Override
    public void onRewardedVideoAdRewarded(final Placement placement) {
        super.onRewardedVideoAdRewarded(placement);
        // The flag is raised before the null check, so it is set even when no activity is held.
        AdsChannelController.newInstance().setCompleteReward(true);
        if (activity == null) {
            return;
        }

        // handleAdsReward shows dialogs and so runs on the UI thread. The state update below
        // re-reads isVideoLoaded to refresh readiness after the ad.
        activity.runOnUiThread(() -> showAdsAgain(activity));
        model.updateAdsState(AdsChannelController.newInstance().isVideoLoaded(), selectChannelId, activity, canShowAds, isVideoReady);
    }

    private void showAdsAgain(Activity activity) {
        model.handleAdsReward(activity, AdsChannelController.newInstance().getNowType());
    }

    @Override
    public void onRewardedVideoAdClosed() {
        super.onRewardedVideoAdClosed();
        // Without an activity, neither a follow-up nor a broadcast happens, and completeReward is
        // left as it is.
        if (activity == null) {
            return;
        }

        // The flag is still true here only when the reward callback ran and handleAdsReward did
        // not clear it, as happens for types other than 0 and 1.
        if (AdsChannelController.newInstance().isCompleteReward()) {
            activity.runOnUiThread(() -> handleAdsRewardOnClose(activity));
        } else {
            switch (AdsChannelController.newInstance().getNowType()) {
                // A type-6 ad closed without a reward broadcasts result 2 on the same action that
                // handleAdsRewardOnClose sends with result 0.
                case 6:
                    Intent intent = new Intent("com.lanlalin.game.view.iron.ads.success");
                    intent.putExtra("game.ads.type", AdsChannelController.newInstance().getGameIntType());
                    intent.putExtra("game.ads.result", 2);
                    activity.sendBroadcast(intent);
                    break;
            }
        }
    }

    private void handleAdsRewardOnClose(Activity activity) {
        // Types 3 to 6 each clear completeReward. Type 6 clears it before its broadcast, the
        // others after their action, and other types leave it set.
        switch (AdsChannelController.newInstance().getNowType()) {
            case 3:
                Messenger.getDefault().sendNoMsg("ads.turntable.get.reward");
                Messenger.getDefault().sendNoMsg("token.is.show.ads");
                AdsChannelController.newInstance().setCompleteReward(false);
                break;
            case 4:
                model.showAdsGameReward(activity);
                AdsChannelController.newInstance().setCompleteReward(false);
                break;
            case 5:
                Messenger.getDefault().sendNoMsg("ads.recharge.get.reward");
                AdsChannelController.newInstance().setCompleteReward(false);
                break;
            case 6:
                AdsChannelController.newInstance().setCompleteReward(false);
                Intent intent = new Intent("com.lanlalin.game.view.iron.ads.success");
                intent.putExtra("game.ads.type", AdsChannelController.newInstance().getGameIntType());
                intent.putExtra("game.ads.result", 0);
                activity.sendBroadcast(intent);
                break;
        }
    }
}
