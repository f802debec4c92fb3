/*
 * Keys for chat values: a game message object, the RongCloud token, the team id used on entering a
 * room, and the team member count.
 */
package com.lanlalin.imchat.config;

public interface ChatStringConstant {
    /** 游戏消息对象 */
    String GAME_MESSAGE_OBJ = "rong.game.message.obj";

    /** rongCloud token */
    String RONG_CHAT_TOKEN = "rong.chat.token";
    /** 进房时的队伍 id */
    String RONG_GAME_MESSAGE_TEAM_NUM = "rong.game.message.team.num";
    /** 队伍人数 */
    String RONG_GAME_MESSAGE_TEAM_MEMBER_NUM = "rong.game.message.team.member.num";
}
