package com.lanlalin.adsoversea;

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
        // Matching is exact and case-sensitive, so "G1001" sends nothing. A null gameId throws
        // NullPointerException, because a switch on a String dereferences it. An id outside these
        // nine cases reports nothing.
        switch (gameId) {
            case "g1001":
                trackEvent("byjdfk");
                break;
            case "g1016":
                trackEvent("o7uli0");
                break;
            case "g1009":
                trackEvent("65jpr2");
                break;
            case "g1002":
                trackEvent("86z6rj");
                break;
            case "g1030":
                trackEvent("fasrl8");
                break;
            case "g1027":
                trackEvent("e13h2l");
                break;
            case "g1014":
                trackEvent("o9ispz");
                break;
            case "g1008":
                trackEvent("77oxox");
                break;
            case "g1018":
                trackEvent("u1tcyu");
                break;
            default:
                break;
        }
    }

    /**
     * 游戏首页拉入小窗口事件上报
     */
    public static void gameEntranceTrackEvent(String gameId) {
        // Covers the same nine ids as gameVisibleButtonTrackEvent, but each maps to a different
        // token, so the two events stay separable.
        switch (gameId) {
            case "g1001":
                trackEvent("wwx4ob");
                break;
            case "g1016":
                trackEvent("tgcpbl");
                break;
            case "g1009":
                trackEvent("x4urtk");
                break;
            case "g1002":
                trackEvent("d8urim");
                break;
            case "g1030":
                trackEvent("9qb8qz");
                break;
            case "g1027":
                trackEvent("7b23yu");
                break;
            case "g1014":
                trackEvent("sxsh9p");
                break;
            case "g1008":
                trackEvent("qdriop");
                break;
            case "g1018":
                trackEvent("bik4oj");
                break;
            default:
                break;
        }
    }

    /**
     * 游戏页 抽奖Button 点击
     */
    public static void gameVisibleTurntableTrackEvent(String gameId) {
        // Only four ids report here. Any other id, g1001 included, sends nothing.
        switch (gameId){
            case "g1030":
                trackEvent("hz0c4s");
                break;
            case "g1027":
                trackEvent("luoaa7");
                break;
            case "g1014":
                trackEvent("9ratmq");
                break;
            case "g1018":
                trackEvent("1zj33u");
                break;
            default:
                break;
        }
    }

    /**
     * 游戏广告显示上报
     */
    public static void gameShowAdsTrackEvent(String gameId) {
        // This switch has no default, but an unmatched id still falls out without sending
        // anything, the same as the explicit defaults elsewhere.
        switch (gameId) {
            case "g1001":
               trackEvent("vgel2a");
               break;
            case "g1016":
                trackEvent("t4x9oe");
                break;
            case "g1009":
               trackEvent("8s6tnc");
               break;
            case "g1002":
                trackEvent("7sywaw");
                break;
            case "g1030":
                trackEvent("jaex6a");
                break;
            case "g1027":
                trackEvent("cr9o9w");
                break;
            case "g1014":
                trackEvent("foemsa");
                break;
            case "g1008":
                trackEvent("gtd5xk");
                break;
            case "g1018":
                trackEvent("6h2rvj");
                break;
        }
    }

    /**
     * 游戏广告点击事件上报
     */
    public static void gameClickAdsTrackEvent(String gameId) {
        // Uses the same four ids as gameVisibleTurntableTrackEvent, each with its own token.
        switch (gameId) {
            case "g1030":
                trackEvent("99jjdz");
                break;
            case "g1027":
                trackEvent("rg0w6t");
                break;
            case "g1014":
                trackEvent("zff9hh");
                break;
            case "g1018":
                trackEvent("pouzlf");
                break;
            default:
                break;
        }
    }

    /**
     * 装扮详情页展示广告button(已展示与未展示)
     */
    public static void dressShopVisibleButtonTrackEvent(long show) {
        // Any positive value counts as shown. For example, show = 1 sends the first token, while
        // show = 0 or show = -1 sends the second.
        if (show > 0) {
            trackEvent("rfv3bv");
        } else {
            trackEvent("tp8nv9");
        }
    }

    /**
     * 装扮详情页展示广告按钮点击(已展示与未展示)
     */
    public static void dressShopClickTrackEvent(long show) {
        // Splits at show > 0 the same way dressShopVisibleButtonTrackEvent does, with its own pair
        // of tokens.
        if (show > 0) {
            trackEvent("j3gskk");
        } else {
            trackEvent("lrv942");
        }
    }

    /**
     * 装扮详情页展示广告(已展示与未展示)
     */
    public static void dressShopShowAdsTrackEvent(long show) {
        // Same show > 0 split as the other two dress-shop events.
        if (show > 0) {
            trackEvent("i5hwh5");
        } else {
            trackEvent("av98bz");
        }
    }

}
