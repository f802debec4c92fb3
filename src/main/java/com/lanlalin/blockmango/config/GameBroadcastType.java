package com.lanlalin.blockmango.config;

/**
 * 广播类型
 */
public interface GameBroadcastType {
    /**
     * 关闭游戏
     */
    String BROADCAST_CLOSE_GAME = "com.lanlalin.game.close.game";
    /**
     * 充值DIAMONDS
     */
    String TOP_UP_DIAMONDS_GAME = "com.lanlalin.game.top.up.diamonds.game";
    /**
     * 跳到Google商店
     */
    String TOP_UP_GOOGLE_GAME = "com.lanlalin.game.top.up.google.game";
    /**
     * 接收购买道具成功后的广播
     */
    String BROADCAST_BUY_ACTION_SUCCESS = "com.lanlalin.game.buy.action.success";
    /**
     * 观看激励视频点击后的桌面资源广播
     */
    String BROADCAST_VIEW_IRON_ADS = "com.lanlalin.game.view.iron.ads";
    /**
     * 观看激励视频加载完成的结果
     */
    String BROADCAST_VIEW_IRON_ADS_SUCCESS = "com.lanlalin.game.view.iron.ads.success";
    /**
     * parti退出游戏
     */
    String BROADCAST_PARTY_EXIT_GAME = "com.lanlalin.game.party.exit.game";

    /**
     * 接收邀请组队和加好友按钮隐藏广播
     */
    String BROADCAST_SHOW_INVITE_MESSAGE = "com.lanlalin.game.show.invite.message";
    /**
     * 接收队组信息是否显示
     */
    String BROADCAST_SHOW_INVITE_MESSAGE_NEXT = "com.lanlalin.game.show.invite.message.next";
    /**
     * 接收工作间信息邀请组队是否显示
     */
    String BROADCAST_SHOW_INVITE_MESSAGE_GAME = "com.lanlalin.game.show.invite.message.game";

    /**
     * 进入游戏状态检测
     */
    String BROADCAST_ENTER_GAME_CHECK = "com.lanlalin.game.enter.game.check";
    /**
     * 进入游戏状态检测反馈
     */
    String BROADCAST_ENTER_GAME_CHECK_BACK = "com.lanlalin.game.enter.game.check.back";
    /**
     * 进入游戏成功
     */
    String BROADCAST_ENTER_GAME_SUCCESS = "com.lanlalin.game.enter.game.success";
    /**
     * 弹出充值界面
     */
    String ENTER_RECHARGE_PAGE_GAME = "com.lanlalin.game.enter.recharge.page.game";
    /**
     * 刷新钱
     */
    String BROADCAST_RRESH_MONEY = "com.lanlalin.game.fresh.money";
    /**
     * 接受好友是否为好友广播
     */
    String BROADCAST_REQUEST_ADD_FRIEND = "com.lanlalin.game.request.add.friend";
    /**
     * 好友信息返回
     */
    String BROADCAST_REQUEST_ADD_FRIEND_BACK = "com.lanlalin.game.request.add.friend.back";
    /**
     * 好友信息返回错误
     */
    String BROADCAST_REQUEST_ADD_FRIEND_ERROR_BACK = "com.lanlalin.game.request.add.friend.error.back";
    /**
     * 同意加好友
     */
    String BROADCAST_AGREE_ADD_FRIEND = "com.lanlalin.game.agree.add.friend";
    /**
     * 同意加好友返回
     */
    String BROADCAST_AGREE_ADD_FRIEND_BACK = "com.lanlalin.game.agree.add.friend.back";
    /**
     * 同意加好友错误返回
     */
    String BROADCAST_AGREE_ADD_FRIEND_ERROR_BACK = "com.lanlalin.game.agree.add.friend.error.back";
    /**
     * 服装展示广告
     */
    String BROADCAST_DRESS_SHOP_SHOW_AD = "com.lanlalin.game.dress.shop.show.ad";
    /**
     * 服装展示广告播放成功
     */
    String BROADCAST_DRESS_SHOP_SHOW_AD_SUCCESS = "com.lanlalin.game.dress.shop.show.ad.success";
    /**
     * 关闭房间内的加载loading
     */
    String BROADCAST_CLOSE_TOP_LOADING_DIALOG = "com.lanlalin.game.close.top.loading.dialog";
    /**
     * 透传展示广告
     */
    String BROADCAST_GAME_SHOW_AD_BUTTON = "com.lanlalin.game.game.show.ad.button";
    /**
     * 请求游戏Ping值
     */
    String BROADCAST_GAME_PING = "com.lanlalin.game.game.ping";
    /**
     * 广告播放成功结果
     */
    String BROADCAST_GAME_SHOW_AD_SUCCESS = "com.lanlalin.game.game.show.ad.success";
    /**
     * 加载hippo广告
     */
    String BROADCAST_GAME_SHOW_HIPPO_ADS = "com.lanlalin.game.game.show.hippo.ads";
}
