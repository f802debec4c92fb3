/*
 * Two groups of int codes: GAME_* from 1 to 3 and APP_ACTION_* from 1 to 7. The ranges overlap, so
 * a value such as 2 means something only once its group is known.
 */
package com.lanlalin.blockmango.config;

public interface GameIntConstant {
    /**
     * 刷新衣服皮肤
     */
    int GAME_REFRESH_DRESS = 1;
    /**
     * 切换为独立游戏
     */
    int GAME_CHANGE_INDIE_GAME = 2;
    /**
     * 禁用充值功能
     */
    int GAME_CHANGE_DISABLE_RECHARGE = 3;
    /**
     * 设置
     */
    int APP_ACTION_SETTING = 1;
    /**
     * 邮箱
     */
    int APP_ACTION_EMAIL = 2;

    /**
     * 好友
     */
    int APP_ACTION_FRIEND = 3;
    /**
     * 充值方块
     */
    int APP_ACTION_ADD_CUBE = 4;
    /**
     * 免费获取方块
     */
    int APP_ACTION_FREE_CUBE = 5;
    /**
     * 商店
     */
    int APP_ACTION_DRESS = 6;
    /**
     * 其他游戏
     */
    int APP_ACTION_MORE_GAME = 7;
}
