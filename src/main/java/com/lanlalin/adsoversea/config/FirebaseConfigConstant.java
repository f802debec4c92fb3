/*
 * Holds Firebase configuration keys for ad cooldowns and reward popups, each the field name in
 * lower case.
 */
package com.lanlalin.adsoversea.config;

public interface FirebaseConfigConstant {

    /**
     * The two _CD keys differ only by main page versus game detail.
     */
    String HIPPO_MAIN_ADS_CD = "hippo_main_ads_cd";
    String HIPPO_GAME_DETAIL_ADS_CD = "hippo_game_detail_ads_cd";
    //1分钟关闭后刷新位置
    String HIPPO_GAME_REWARD_MIDWAY = "hippo_game_reward_midway";
    //首页弹出
    String HIPPO_GAME_REWARD_HALL = "hippo_game_reward_hall";
    //5分钟关闭后刷新位置
    String HIPPO_GAME_REWARD_FINAL = "hippo_game_reward_final";
    //进入详情弹出
    String HIPPO_GAME_REWARD_ENTER_DETAIL = "hippo_game_reward_enter_detail";
    //点击详情关闭悬浮窗
    String HIPPO_GAME_REWARD_CLICK_TAB = "hippo_game_reward_click_tab";
}
