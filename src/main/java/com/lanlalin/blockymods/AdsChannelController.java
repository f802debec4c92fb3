package com.lanlalin.blockymods;

import android.app.Activity;
import android.content.Context;

import com.lanlalin.adsoversea.IronAdvertUtils;
import com.lanlalin.adsoversea.adapter.RewardedVideoAdapter;
import com.lanlalin.common.utils.DateUtils;
import com.lanlalin.common.utils.SharedUtils;

/**
 * The app's rewarded-video channel (IronSource through IronAdvertUtils). It remembers which kind of
 * ad is playing (nowType: 0 main, 1 sign-in, 2 dress shop, 3 turntable, 4 game, 5 top-up, 6 a game's
 * placement) for the listener's reward and close handling, and counts the ads watched today under
 * "ShowAdsTimes" (reset when "ShowAdsDate" is another day), which MAIN_CAN_VIEW_ADS_COUNT limits.
 */
public class AdsChannelController {
    public final int MAIN_CAN_VIEW_ADS_COUNT = 5;

    private static AdsChannelController instance;

    private int nowType;
    private boolean completeReward;
    private long nextQty;
    private String gameId;
    private int gameIntType;
    private int signAdsQty;

    public static AdsChannelController newInstance() {
        if (instance == null) {
            instance = new AdsChannelController();
        }
        return instance;
    }

    public void init(Activity activity) {
        IronAdvertUtils.newInstant().init(activity, false);
    }

    public void onResume(Activity activity) {
        IronAdvertUtils.newInstant().onResume(activity);
    }

    public void onPause(Activity activity) {
        IronAdvertUtils.newInstant().onPause(activity);
    }

    public void setRewardedVideoListener(Activity activity, RewardedVideoAdapter adapter) {
        IronAdvertUtils.newInstant().setRewardedVideoListener(activity, adapter);
    }

    public boolean isVideoLoaded() {
        return IronAdvertUtils.newInstant().isVideoLoad();
    }

    /** An ad can be offered when one is loaded and fewer than maxCount were watched today. */
    public boolean isShowIronAds(Context context, int maxCount, int channelId) {
        return isVideoLoaded() && watchedToday(context) < maxCount;
    }

    public void showRewardVideo(int type) {
        nowType = type;
        IronAdvertUtils.newInstant().showRewardVideo();
    }

    public void showRewardVideo(int type, long nextQty) {
        this.nextQty = nextQty;
        showRewardVideo(type);
    }

    public void showRewardVideo(int type, String placement) {
        nowType = type;
        gameId = placement; // a game's ads (turntable, placement) are reported under its id
        IronAdvertUtils.newInstant().showRewardVideo(placement);
    }

    public void showRewardVideoByPlacement(String placement, int gameType) {
        gameIntType = gameType;
        showRewardVideo(6, placement);
    }

    /** Counts an ad of the given kind as watched today. */
    public void clickToShowVideo(Activity activity, int adsKind) {
        SharedUtils.putInt(activity, "ShowAdsTimes", watchedToday(activity) + 1);
        SharedUtils.putString(activity, "ShowAdsDate", today());
        SharedUtils.putLong(activity, "last.time.watch.ads", System.currentTimeMillis());
    }

    private int watchedToday(Context context) {
        if (!today().equals(SharedUtils.getString(context, "ShowAdsDate"))) {
            SharedUtils.putInt(context, "ShowAdsTimes", 0);
        }
        return SharedUtils.getInt(context, "ShowAdsTimes");
    }

    private static String today() {
        return DateUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    public int getNowType() {
        return nowType;
    }

    public boolean isCompleteReward() {
        return completeReward;
    }

    public void setCompleteReward(boolean completeReward) {
        this.completeReward = completeReward;
    }

    public long getNextQty() {
        return nextQty;
    }

    public String getGameId() {
        return gameId;
    }

    public int getGameIntType() {
        return gameIntType;
    }

    public int getSignAdsQty() {
        return signAdsQty;
    }
}
