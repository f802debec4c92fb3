/*
 * Decides whether an ad may be shown for a given ad type and scene, and stores the cooldown
 * deadlines that make later checks wait. shouldShowAd refuses when the remote ads config is
 * missing or the account has a nonzero vip value. It then picks a gray percentage from the normal
 * or special config and a trigger flag from AppInfoCenter. The check helpers compare that
 * percentage with a per-user bucket and with deadlines kept in SharedUtils under "first.ads.time",
 * "second.ads.time" and their "special." variants. recordAdShown belongs after an ad is displayed;
 * it ends the first-ad phase and moves the second deadlines forward.
 */
package com.lanlalin.blockymods.utils;

import android.content.Context;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.AppInfoCenter;
import com.lanlalin.common.utils.SharedUtils;

public class AdsManager {
    
    public static boolean shouldShowAd(Context context, int adType, String sceneId) {
        if(AppInfoCenter.newInstance().getAppConfig() == null || AppInfoCenter.newInstance().getAppConfig().getAdsConfig() == null) {
            return false;
        }
        if(AccountCenter.newInstance().vip.get() != 0) {
            return false;
        }

        // Scenes "g1008" and "g1018" read their gray values from the special config. sceneId must
        // be non-null because equals is called on it.
        boolean isSpecialSlot = sceneId.equals("g1008") || sceneId.equals("g1018");

        // Types 0 and 1 always pass true as the trigger, while types 2 to 6 use the matching
        // AppInfoCenter show flag. Type 6 has no special variant, and any type outside 0 to 6
        // falls through to false.
        switch (adType) {
            case 0:
                return checkAdFrequency(context, true, AppInfoCenter.newInstance().getAppConfig().getAdsConfig().getMainAdsGray());
            case 1:
                // Special type-1 slots use their own deadlines, and the special config's gray
                // value, through checkSpecialAdFrequency.
                if(isSpecialSlot) {
                    return checkSpecialAdFrequency(context);
                } else {
                    return checkAdFrequency(context, true, AppInfoCenter.newInstance().getAppConfig().getAdsConfig().getGameDetailAdsGray());
                }
            case 2:
                if(isSpecialSlot) {
                    return checkAdFrequency(context, AppInfoCenter.newInstance().isShowMidwayAd(), AppInfoCenter.newInstance().getAppConfig().getSpecialAdsConfig().getMidwayAdGray());
                } else {
                    return checkAdFrequency(context, AppInfoCenter.newInstance().isShowMidwayAd(), AppInfoCenter.newInstance().getAppConfig().getAdsConfig().getMidwayAdGray());
                }
            case 3:
                if(isSpecialSlot) {
                    return checkAdFrequency(context,  AppInfoCenter.newInstance().isShowFinalAd(), AppInfoCenter.newInstance().getAppConfig().getSpecialAdsConfig().getFinalAdGray());
                } else {
                    return checkAdFrequency(context,  AppInfoCenter.newInstance().isShowFinalAd(), AppInfoCenter.newInstance().getAppConfig().getAdsConfig().getFinalAdGray());
                }
            case 4:
                if(isSpecialSlot) {
                    return checkAdFrequency(context, AppInfoCenter.newInstance().isShowHallAd(), AppInfoCenter.newInstance().getAppConfig().getSpecialAdsConfig().getHallAdGray());
                } else {
                    return checkAdFrequency(context, AppInfoCenter.newInstance().isShowHallAd(), AppInfoCenter.newInstance().getAppConfig().getAdsConfig().getHallAdGray());
                }
            case 5:
                if(isSpecialSlot) {
                    return checkAdFrequency(context, AppInfoCenter.newInstance().isShowEnterDetail(), AppInfoCenter.newInstance().getAppConfig().getSpecialAdsConfig().getGameDetailAdsGray());
                }
                else {
                    return checkAdFrequency(context,AppInfoCenter.newInstance().isShowEnterDetail(), AppInfoCenter.newInstance().getAppConfig().getAdsConfig().getGameDetailAdsGray());
                }
            case 6:
                return checkAdFrequency(context,AppInfoCenter.newInstance().isShowClickTab(), AppInfoCenter.newInstance().getAppConfig().getAdsConfig().getClickTabGray());
        }
        return false;
    }

    /**
     * grayScale works as a percentage of users, and the user's bucket is userId / 16 % 100. For
     * example, userId 3216 gives 201 % 100 = 1, so the ad shows only when grayScale exceeds 1; 100
     * admits buckets 0 to 99 and 0 admits none. During the first-ad phase, a passed first deadline
     * wins and is pushed forward by getGameDetailAdsCD seconds. Otherwise the second deadline
     * decides, and this method does not write it.
     */
    private static boolean checkAdFrequency(Context context, boolean showTrigger, int grayScale) {
        if(AppInfoCenter.newInstance().isFirstAds() &&
            showTrigger &&
            SharedUtils.getLong(context, "first.ads.time") < System.currentTimeMillis() &&
            grayScale > AccountCenter.newInstance().userId.get() / 16 % 100) {

            // With a cooldown of 30 seconds, the next first-phase ad waits 30,000 ms; the 1000L
            // keeps the product in long arithmetic.
            SharedUtils.putLong(context, "first.ads.time",System.currentTimeMillis() + AppInfoCenter.newInstance().getGameDetailAdsCD() * 1000L);
            return true;
        }
        return showTrigger &&
                SharedUtils.getLong(context, "second.ads.time") < System.currentTimeMillis() &&
                grayScale > AccountCenter.newInstance().userId.get() / 16 % 100;
    }

    /**
     * Mirrors checkAdFrequency for the special slots, using the special keys and the special
     * config's game-detail gray value and cooldown. It returns false when there is no special
     * config.
     */
    private static boolean checkSpecialAdFrequency(Context context) {
        if(AppInfoCenter.newInstance().getAppConfig() != null &&
                AppInfoCenter.newInstance().getAppConfig().getSpecialAdsConfig() != null) {
            if(AppInfoCenter.newInstance().isFirstAds() &&
                    SharedUtils.getLong(context, "special.first.ads.time") < System.currentTimeMillis() &&
                    AppInfoCenter.newInstance().getAppConfig().getSpecialAdsConfig().getGameDetailAdsGray() > AccountCenter.newInstance().userId.get() / 16 % 100) {
                SharedUtils.putLong(context, "special.first.ads.time",System.currentTimeMillis() + AppInfoCenter.newInstance().getAppConfig().getSpecialAdsConfig().getGameDetailAdsCD() * 1000);
                return true;
            }
            return SharedUtils.getLong(context, "special.second.ads.time") < System.currentTimeMillis() &&
                    AppInfoCenter.newInstance().getAppConfig().getSpecialAdsConfig().getGameDetailAdsGray() > AccountCenter.newInstance().userId.get() / 16 % 100;
        }
        return false;
    }

    /*
    * 记录广告展示后的下次可展示时间
    * */
    public static void recordAdShown(Context context) {
        // The first call clears the first-ad flag, so checkAdFrequency stops using
        // "first.ads.time", and sets the three other deadlines; the special first deadline uses
        // the special main cooldown. Later calls only move the two second deadlines.
        if(AppInfoCenter.newInstance().isFirstAds()) {
            AppInfoCenter.newInstance().setFirstAds(false);
            SharedUtils.putLong(context, "second.ads.time",System.currentTimeMillis() + AppInfoCenter.newInstance().getGameDetailAdsCD() * 1000L);
            SharedUtils.putLong(context, "special.first.ads.time",System.currentTimeMillis() + AppInfoCenter.newInstance().getAppConfig().getSpecialAdsConfig().getMainAdsCD() * 1000);
            SharedUtils.putLong(context, "special.second.ads.time",System.currentTimeMillis() + AppInfoCenter.newInstance().getAppConfig().getSpecialAdsConfig().getGameDetailAdsCD() * 1000);
        }
        else {
            SharedUtils.putLong(context, "second.ads.time",System.currentTimeMillis() + AppInfoCenter.newInstance().getGameDetailAdsCD() * 1000L);
            SharedUtils.putLong(context, "special.second.ads.time",System.currentTimeMillis() + AppInfoCenter.newInstance().getAppConfig().getSpecialAdsConfig().getGameDetailAdsCD() * 1000);
        }
    }
}
