/*
 * Declares string keys, one per app event such as team member changes, tribe and friend list
 * refreshes or party room actions. Code that posts an event and code that listens for it must use
 * the same key. As interface fields these are implicitly public static final compile-time
 * constants, so other classes compile in the literal values. After changing a value, recompile
 * every class that uses it.
 */
package com.lanlalin.imchat.config;

/**
 * Every one of the 34 values is distinct, so no two events share a key. A new key must also differ
 * from all of them, or two unrelated events would be delivered to each other's listeners.
 */
public interface ChatMessageToken {

    /** 进入队伍失败 */
    String TOKEN_CHAT_UPLOAD_ENTER_TEAM_WRONG = "token.chat.upload.enter.team.wrong";

    /** 队伍中，开始游戏后，退出聊天页面！ */
    String TOKEN_TEAM_START_GAME_EXIT_CHAT = "token.team.start.game.exit.chat";

    /** 刷新会话状态指令 */
    String TOKEN_REFRESH_CONVERSATION_STATE = "token.refresh.conversation.state";

    /** 红点数量变化时,更新红点*/
    String TOKEN_CAMPAIGN_RED_POINT = "token.campaign.red.point";

    /** 刷新部落列表 */
    String TOKEN_REFRESH_GROUP_LIST = "token.refresh.group.list";

    /** 刷新好友列表 */
    String TOKEN_REFRESH_FRIEND_LIST = "token.refresh.friend.list";

    /** 刷新部落请求列表 */
    String TOKEN_TRIBE_REQUEST_JOIN = "token.tribe.request.join";

    /** 加入或退出部落 */
    String TOKEN_TRIBE_JOIN_OR_EXIT = "token.tribe.join.or.exit";

    /** 刷新部落名字 */
    String TOKEN_REFRESH_GROUP_NAME = "token.refresh.group.name";

    /** 刷新部落图片 */
    String TOKEN_REFRESH_GROUP_PIC = "token.refresh.group.pic";

    /** 刷新部落人数 */
    String TOKEN_REFRESH_GROUP_NUM = "token.refresh.group.num";

    /** 开始部落info */
    String TOKEN_START_GROUP_INFO = "token.start.group.info";

    /** 刷新部落info */
    String TOKEN_REFRESH_GROUP_INFO = "token.refresh.group.info";

    /** 队伍人数更新 */
    String TOKEN_TEAM_MEMBER_NUM_UPDATE = "token.team.member.num.update";

    /** 关预览队伍页面 */
    String TOKEN_PARTY_ROOM_CLOSE = "token.party.room.close";

    /** 刷新新朋友 */
    String TOKEN_CHAT_NEW_FRIEND = "token.chat.new.friend";

    /** 刷新新朋友列表 */
    String TOKEN_CHAT_NEW_FRIEND_LIST = "token.chat.new.friend.list";

    /** 删除新朋友 */
    String TOKEN_CHAT_NEW_FRIEND_REMOVE = "token.chat.new.friend.remove";

    /** 接受单聊信息，横幅聊天 */
    String TOKEN_UPDATE_GAME_MASSAGE = "token.update.game.massage";

    /** 点击开始加载游戏 */
    String TOKEN_CLICK_START_SHOW_LOADING_DIALOG = "token.click.start.show.loading.dialog";

    /** token 创建群组时间 */
    String TOKEN_CHAT_CREATE_GROUP_TIME = "token.chat.create.group.time";

    /** token 队伍更新成员 */
    String TOKEN_TEAM_REFRESH_MEMBER = "token.team.refresh.member";

    /** token 队伍修改成员 */
    String TOKEN_TEAM_MODIFY_MEMBER_POSITION = "token.team.modify.member.position";
    /** token 队伍插入成员 */
    String TOKEN_TEAM_INSERT_MEMBER = "token.team.insert.member";
    /** token 队伍移除成员 */
    String TOKEN_TEAM_REMOVE_MEMBER = "token.team.remove.member";
    /** token 队伍增加成员 */
    String TOKEN_TEAM_ADD_MEMBER = "token.team.add.member";

    /** token 单聊点击进入游戏 */
    String TOKEN_CHAT_CLICK_TO_ENTER_GAME = "token.chat.click.to.enter.game";

    /** 分享派对房间 */
    String TOKEN_PARTY_INVITE_FRIEND = "token.party.invite.friend";

    /** TOKEN 收缩editText */
    String TOKEN_PARTY_SHRINK_EDIT_TEXT = "token.party.shrink.edit.text";

    /**
     * 队伍聊天点击头像
     */
    String TOKEN_TEAM_CLICK_HEAD = "token.team.click.head";

    /** 最后一个人退出聊天房 */
    String TOKEN_LAST_MEMBER_EXIT_CHAT_ROOM = "token.last.member.exit.chat.room";

    /** 退出部落或被踢出部落 */
    String TOKEN_TRIBE_EXIT_OR_KICK = "token.tribe.exit.or.kick";

    /**
     * 点击进入工会群聊
     */
    String TOKEN_CHAT_CLICK_TO_ENTER_ROOM = "token.chat.click.to.enter.room";

    /**
     * 工会房间展示
     */
    String TOKEN_CHAT_ROOM_SHOW = "token.chat.room.show";
}
