/*
 * Collects analytics event names as string constants, each value equal to its own field name,
 * which keeps them within Firebase's letters, digits and underscores format. Changing a value
 * renames the logged event, so earlier data will not match the new name.
 */
package com.lanlalin.adsoversea.config;

public interface FireBaseConstant {
    //插屏广告观看指标
    String interstitial_show = "interstitial_show"; //插屏广告展示
    //点击退出游戏
    String click_quitgame = "click_quitgame"; //点击退出游戏
    //进入payment界面
    String enter_payment = "enter_payment"; //进入payment界面
    //进入personal界面
    String enter_personal = "enter_personal";
    //进入里程兑换界面
    String enter_vip = "enter_vip";
    //進入商店界面
    String enter_store = "enter_store"; //進入商店界面
    //第一次进入上下文分别的公会界面
    String enter_clan = "enter_clan";
    /**
     * The enter_clan_ variants are separate names, so each clan screen is counted apart from
     * enter_clan.
     */
    String enter_clan_specific = "enter_clan_specific";
    String enter_clan_ranking = "enter_clan_ranking";
    String enter_clan_organize = "enter_clan_organize";
    String enter_topup = "enter_topup";//第一次进入补充钻石按钮
    String enter_topup_all = "enter_topup_all";//第一次进入补充钻石界面
    String enter_topup_mainpage = "enter_topup_mainpage";//第一次进入大厅补充钻石
    String enter_more = "enter_more";
    String enter_avatar = "enter_avatar";//第一次进入头像界面的补充钻石
    String is_new_user = "is_new_user"; //是否新用户
    //首页插屏点击互动
    String insview_homepage = "insview_homepage";
    //小游戏页插屏点击互动
    String insview_smallgamepage = "insview_smallgamepage";
    //首次进入online插屏
    String insview_firsttime = "insview_firsttime";
    //第二次进入online插屏
    String insview_secondtime = "insview_secondtime";
    //third_time
    String insview_thirdtime = "insview_thirdtime";
}
