/*
 * Turns game-page and dress-shop events into report tags from AdjustConstant and passes each tag
 * to trackEvent. The game methods pick the tag by game id through a string switch, and each game
 * keeps the same rev number across event kinds, so g1001 maps to the rev15 family for view1, entry
 * and show. The dress-shop methods pick between the rev7 and rev8 tags by the sign of a count.
 * Adding a game means adding its case to every method that should report it.
 */
package com.lanlalin.adsoversea;

import com.lanlalin.adsoversea.config.AdjustConstant;

/**
 * 广告Adjust记录
 */
public class AdjustUtil {

    /**
     * 上报记录
     */
    public static void trackEvent(String tag) {
    }

    /**
     * 游戏首页点击button事件上报
     */
    public static void gameVisibleButtonTrackEvent(String gameId) {
        // Switching on a String throws NullPointerException when gameId is null, so callers must
        // pass a non-null id; this holds for every game-id method here.
        switch (gameId) {
            case "g1001":
                trackEvent(AdjustConstant.rev15_view1);
                break;
            case "g1016":
                trackEvent(AdjustConstant.rev13_view1);
                break;
            case "g1009":
                trackEvent(AdjustConstant.rev14_view1);
                break;
            case "g1002":
                trackEvent(AdjustConstant.rev12_view1);
                break;
            case "g1030":
                trackEvent(AdjustConstant.rev3_view1);
                break;
            case "g1027":
                trackEvent(AdjustConstant.rev5_view1);
                break;
            case "g1014":
                trackEvent(AdjustConstant.rev6_view1);
                break;
            case "g1008":
                trackEvent(AdjustConstant.rev11_view1);
                break;
            case "g1018":
                trackEvent(AdjustConstant.rev4_view1);
                break;
            // Ids outside the nine listed cases, such as "g1003", report nothing.
            default:
                break;
        }
    }

    /**
     * 游戏首页拉入小窗口事件上报
     */
    public static void gameEntranceTrackEvent(String gameId) {
        switch (gameId) {
            case "g1001":
                trackEvent(AdjustConstant.rev15_entry);
                break;
            case "g1016":
                trackEvent(AdjustConstant.rev13_entry);
                break;
            case "g1009":
                trackEvent(AdjustConstant.rev14_entry);
                break;
            case "g1002":
                trackEvent(AdjustConstant.rev12_entry);
                break;
            case "g1030":
                trackEvent(AdjustConstant.rev3_entry);
                break;
            case "g1027":
                trackEvent(AdjustConstant.rev5_entry);
                break;
            case "g1014":
                trackEvent(AdjustConstant.rev6_entry);
                break;
            case "g1008":
                trackEvent(AdjustConstant.rev11_entry);
                break;
            case "g1018":
                trackEvent(AdjustConstant.rev4_entry);
                break;
            default:
                break;
        }
    }

    /**
     * 游戏页 抽奖Button 点击
     */
    public static void gameVisibleTurntableTrackEvent(String gameId) {
        // Only four ids report a turntable event: g1030, g1027, g1014 and g1018; any other id
        // reports nothing.
        switch (gameId){
            case "g1030":
                trackEvent(AdjustConstant.rev3_view2);
                break;
            case "g1027":
                trackEvent(AdjustConstant.rev5_view2);
                break;
            case "g1014":
                trackEvent(AdjustConstant.rev6_view2);
                break;
            case "g1018":
                trackEvent(AdjustConstant.rev4_view2);
                break;
            default:
                break;
        }
    }

    /**
     * 游戏广告显示上报
     */
    public static void gameShowAdsTrackEvent(String gameId) {
        // There is no default branch, but the result is the same as in the other methods: an
        // unlisted id falls through and reports nothing.
        switch (gameId) {
            case "g1001":
               trackEvent(AdjustConstant.rev15_show);
               break;
            case "g1016":
                trackEvent(AdjustConstant.rev13_show);
                break;
            case "g1009":
               trackEvent(AdjustConstant.rev14_show);
               break;
            case "g1002":
                trackEvent(AdjustConstant.rev12_show);
                break;
            case "g1030":
                trackEvent(AdjustConstant.rev3_show);
                break;
            case "g1027":
                trackEvent(AdjustConstant.rev5_show);
                break;
            case "g1014":
                trackEvent(AdjustConstant.rev6_show);
                break;
            case "g1008":
                trackEvent(AdjustConstant.rev11_show);
                break;
            case "g1018":
                trackEvent(AdjustConstant.rev4_show);
                break;
        }
    }

    /**
     * 游戏广告点击事件上报
     */
    public static void gameClickAdsTrackEvent(String gameId) {
        // Ad taps are reported only for the same four ids as the turntable event; the other five
        // games with show tags get no tap tag.
        switch (gameId) {
            case "g1030":
                trackEvent(AdjustConstant.rev3_tap);
                break;
            case "g1027":
                trackEvent(AdjustConstant.rev5_tap);
                break;
            case "g1014":
                trackEvent(AdjustConstant.rev6_tap);
                break;
            case "g1018":
                trackEvent(AdjustConstant.rev4_tap);
                break;
            default:
                break;
        }
    }

    /**
     * 装扮详情页展示广告button(已展示与未展示)
     */
    public static void dressShopVisibleButtonTrackEvent(long show) {
        // Any value above zero selects the rev7 tag; zero and negative values select rev8. For
        // example, show = 3 reports rev7_view and show = 0 reports rev8_view.
        if (show > 0) {
            trackEvent(AdjustConstant.rev7_view);
        } else {
            trackEvent(AdjustConstant.rev8_view);
        }
    }

    /**
     * 装扮详情页展示广告按钮点击(已展示与未展示)
     */
    public static void dressShopClickTrackEvent(long show) {
        // Uses the same split as the visible-button event, so one show value gives matching rev7
        // or rev8 view, tap and show tags.
        if (show > 0) {
            trackEvent(AdjustConstant.rev7_tap);
        } else {
            trackEvent(AdjustConstant.rev8_tap);
        }
    }

    /**
     * 装扮详情页展示广告(已展示与未展示)
     */
    public static void dressShopShowAdsTrackEvent(long show) {
        // A negative value is treated like zero and reports rev8_show.
        if (show > 0) {
            trackEvent(AdjustConstant.rev7_show);
        } else {
            trackEvent(AdjustConstant.rev8_show);
        }
    }

}
