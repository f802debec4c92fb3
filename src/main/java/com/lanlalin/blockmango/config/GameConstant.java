/*
 * Holds fixed strings and one int code shared across the game code; nothing here computes
 * anything, so their meaning comes from the code that reads and writes them.
 */
package com.lanlalin.blockmango.config;

/**
 * All members are static final constants, so they are inlined into code that uses them; a changed
 * value takes effect there only after that code is recompiled.
 */
public class GameConstant {
    //游戏传回来的ModeMessage
    public static final int GAME_ACTIVITY_RESULT_CODE = 10001;
    //是否下一个房间的表示
    public static final String IS_NEXT_GAME = "isNextGame";
    //抽奖
    public static final String IS_GO_PREPAID = "isGoPrepaid";
    //Game的引擎版本
    public static final String GAME_ENGINE_VERSION_V_1 = "game.engine.version.v1";
    /**
     * These are String constants, so matching a value against V_1 or V_2 needs equals, since
     * identity comparison fails for strings built at runtime.
     */
    public static final String GAME_ENGINE_VERSION_V_2 = "game.engine.version.v2";
    public static final String GAME_ENGINE_VERSION = "game.engine.version";
    public static final String GAME_AD_INFO = "game.ad.info";
    /**
     * 邀请组队
     */
    public static final String INVITE_TEAM_MESSAGE = "invite.team.message";
    /**
     * 邀请组队下一里
     */
    public static final String INVITE_TEAM_MESSAGE_NEXT = "invite.team.message.next";

    /**
     * 被请求的好友id
     */
    public static final String REQUEST_ADD_FRIEND_ID = "request.add.friend.id";
    /**
     * 返回的好友id
     */
    public static final String GAME_FRIEND_ID = "game.friend.id";

    /**
     * 返回的好友id
     */
    public static final String GAME_FRIEND_ID_BACK = "game.friend.id.back";

    /**
     * 返回是否好友标识
     */
    public static final String GAME_IS_FRIEND_BACK = "game.is.friend.back";

    /**
     * 传过来的同意加好友
     */
    public static final String AGREE_ADD_FRIEND_ID = "agree.add.friend.id";
    /**
     * Game的Ping值
     */
    public static final String GAME_PING = "game.ping";

    /**
     * hippo广告加载类型
     */
    public static final String SHOW_HIPPO_ADS_TYPE = "show.hippo.ads.type";

    /**
     * 加载hippo广告游戏id
     */
    public static final String SHOW_HIPPO_ADS_GAME_ID = "show.hippo.ads.game.id";
}
