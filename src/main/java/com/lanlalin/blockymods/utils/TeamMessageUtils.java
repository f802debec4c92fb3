/*
 * Builds GameMassage payloads for creating or joining a game team, each stamped with the logged-in
 * account's user id, token, picture and nickname from AccountCenter. Each builder copies fields
 * from its own source, such as a friend's party status, a team member, one of two stored invite
 * message types or a game, onto the same message shape with a fixed organize-team URL.
 * createTeamMessage returns the object, and the other five serialize it with Gson to a JSON
 * string. The two builders that make the current user captain set create to true and the invite
 * builders set it to false; wherever a team count is set, values below 1 are sent as 1.
 */
package com.lanlalin.blockymods.utils;

import com.google.gson.Gson;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.greendao.entity.FriendPartyStatus;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.greendao.entity.InviteMessage;
import com.lanlalin.imchat.entity.PartyAuthInfo;
import com.lanlalin.imchat.message.entity.InviteTeamMessage;
import com.lanlalin.team.entity.GameMassage;
import com.lanlalin.team.teammgr.TeamMember;

public class TeamMessageUtils {

    /**
     * The current user is both sender and captain, and the game id is set to the gameType string;
     * a teamCount of 0 or below, such as -1, is sent as 1.
     */
    public static GameMassage createTeamMessage(PartyAuthInfo info, String chatRoomId, String roomName,
                                                int memberCount, int maxMemberNumber, int teamCount, int teamType, String gameTitle,
                                                String gameType, int isNewEngine) {
        GameMassage message = new GameMassage();
        message.setUserId(AccountCenter.newInstance().userId.get().longValue());
        message.setToken(AccountCenter.newInstance().token.get());
        message.setPicUrl(AccountCenter.newInstance().picUrl.get());
        message.setNickName(AccountCenter.newInstance().nickName.get());
        message.setGameName(gameTitle);
        message.setGameType(gameType);
        message.setCaptainName(AccountCenter.newInstance().nickName.get());
        message.setChatRoomId(chatRoomId);
        message.setCaptainId(AccountCenter.newInstance().userId.get().longValue());
        message.setOrganizeTeamUrl("v3.game.example:9921");
        // Region and dispatch URL come from the party auth info, not from parameters.
        message.setRegionId(info.getRegion());
        message.setDispUrl(info.getDispUrl());
        message.setGameId(gameType);
        message.setRoomName(roomName);
        message.setMaxMember(maxMemberNumber);
        message.setMemberCount(memberCount);
        int realTeamCount = 1;
        if (teamCount > 0) {
            realTeamCount = teamCount;
        }
        message.setTeamCount(realTeamCount);
        message.setTeamType(teamType);
        message.setCreate(true);
        message.setIsNewEngine(isNewEngine);
        return message;
    }

    public static String createFriendInviteJson(Friend friend, String dispUrl, int regionId) {
        GameMassage message = new GameMassage();
        // The friend must carry a non-null party status, since every team field below is read from
        // it.
        FriendPartyStatus status = friend.getFriendPartyStatus();
        message.setUserId(AccountCenter.newInstance().userId.get().longValue());
        message.setToken(AccountCenter.newInstance().token.get());
        message.setPicUrl(AccountCenter.newInstance().picUrl.get());
        message.setNickName(AccountCenter.newInstance().nickName.get());
        message.setGameType(status.getGameId());
        message.setChatRoomId(status.getChatGroupId());
        message.setGameName(friend.getGameName());
        // Captain name is the status title and captain id comes from the status, not from
        // AccountCenter.
        message.setCaptainName(status.getTitle());
        message.setCaptainId(status.getCaptainId());
        message.setTeamId(status.getTeamId());
        message.setOrganizeTeamUrl("v3.game.example:9921");
        message.setDispUrl(dispUrl);
        message.setRegionId(regionId);
        message.setTeamCount(status.getTeamCount() > 0 ? (status.getTeamCount()) : 1);
        // Max members is per-team size times team count, so 4 per team and 2 teams gives 8. The
        // clamped team count sent above is used here, not the raw one.
        message.setMaxMember((status.getTeamMemberCount() * (status.getTeamCount() > 0 ? status.getTeamCount() : 1)));
        // Member count is filled from status.getMax().
        message.setMemberCount(status.getMax());
        message.setPsid(status.getPsid());
        message.setTeamType(friend.getFriendPartyStatus().getTeamType());
        message.setCreate(false);
        Gson gson = new Gson();
        return gson.toJson(message);
    }

    public static String createTeamInviteJson(TeamMember member, String dispUrl, int regionId) {
        GameMassage message = new GameMassage();
        message.setUserId(AccountCenter.newInstance().userId.get().longValue());
        message.setToken(AccountCenter.newInstance().token.get());
        message.setPicUrl(AccountCenter.newInstance().picUrl.get());
        message.setNickName(AccountCenter.newInstance().nickName.get());
        // TeamMember getters map across under other names: title to game type, tag to chat room
        // id, country to game name, name to captain name, memberId to captain id, avatar to game
        // picture and nickname to team id.
        message.setGameType(member.getTitle());
        message.setChatRoomId(member.getTag());
        message.setGameName(member.getCountry());
        message.setCaptainName(member.getName());
        message.setCaptainId(member.getMemberId());
        message.setGamePic(member.getAvatar());
        message.setTeamId(member.getNickname());
        message.setOrganizeTeamUrl("v3.game.example:9921");
        message.setDispUrl(dispUrl);
        message.setRegionId(regionId);
        message.setTeamCount(member.getVipLevel() > 0 ? member.getVipLevel() : 1);
        // Max members is seatIndex times the clamped vipLevel sent above, so 4 and 2 gives 8.
        message.setMaxMember(member.getSeatIndex() * (member.getVipLevel() > 0 ? member.getVipLevel() : 1));
        // Member count takes score, psid takes badge, and team type is the enum's number.
        message.setMemberCount(member.getScore());
        message.setPsid(member.getBadge());
        message.setTeamType(member.getTeamType().getNumber());
        message.setCreate(false);
        Gson gson = new Gson();
        return gson.toJson(message);
    }

    /**
     * Copies the stored invite field for field, with max member passed through as stored rather
     * than computed; messageId, dispUrl and regionId are the only fields taken from the arguments.
     */
    public static String createInviteTeamJson(InviteTeamMessage message, String messageId,
                                              String dispUrl, int regionId) {
        GameMassage gameMessage = new GameMassage();
        gameMessage.setUserId(AccountCenter.newInstance().userId.get().longValue());
        gameMessage.setToken(AccountCenter.newInstance().token.get());
        gameMessage.setPicUrl(AccountCenter.newInstance().picUrl.get());
        gameMessage.setNickName(AccountCenter.newInstance().nickName.get());
        gameMessage.setGameType(message.getGameType());
        gameMessage.setChatRoomId(message.getChatRoomId());
        gameMessage.setGameName(message.getGameName());
        gameMessage.setCaptainName(message.getCaptainName());
        gameMessage.setCaptainId(message.getCaptainId());
        gameMessage.setGamePic(message.getPicUrl());
        gameMessage.setTeamId(message.getTeamId());
        gameMessage.setOrganizeTeamUrl("v3.game.example:9921");
        gameMessage.setMessageId(messageId);
        gameMessage.setDispUrl(dispUrl);
        gameMessage.setRegionId(regionId);
        gameMessage.setRoomName(message.getRoomName());
        gameMessage.setMaxMember(message.getMaxMember());
        gameMessage.setMemberCount(message.getMemberCount());
        gameMessage.setTeamCount(message.getTeamCount() > 0 ? (message.getTeamCount()) : 1);
        gameMessage.setTeamType(message.getTeamType());
        gameMessage.setPsid(message.getPsid());
        gameMessage.setCreate(false);
        gameMessage.setIsNewEngine(message.getIsNewEngine());
        Gson gson = new Gson();
        return gson.toJson(gameMessage);
    }

    /**
     * Same mapping as createInviteTeamJson for the InviteMessage type, so the two must be changed
     * together if the payload changes.
     */
    public static String createInviteJson(InviteMessage message, String messageId,
                                          String dispUrl, int regionId) {
        GameMassage gameMessage = new GameMassage();
        gameMessage.setUserId(AccountCenter.newInstance().userId.get().longValue());
        gameMessage.setToken(AccountCenter.newInstance().token.get());
        gameMessage.setPicUrl(AccountCenter.newInstance().picUrl.get());
        gameMessage.setNickName(AccountCenter.newInstance().nickName.get());
        gameMessage.setGameType(message.getGameType());
        gameMessage.setChatRoomId(message.getChatRoomId());
        gameMessage.setGameName(message.getGameName());
        gameMessage.setCaptainName(message.getCaptainName());
        gameMessage.setCaptainId(message.getCaptainId());
        gameMessage.setGamePic(message.getPicUrl());
        gameMessage.setTeamId(message.getTeamId());
        gameMessage.setOrganizeTeamUrl("v3.game.example:9921");
        gameMessage.setMessageId(messageId);
        gameMessage.setDispUrl(dispUrl);
        gameMessage.setRegionId(regionId);
        gameMessage.setRoomName(message.getRoomName());
        gameMessage.setMaxMember(message.getMaxMember());
        gameMessage.setMemberCount(message.getMemberCount());
        gameMessage.setTeamCount(message.getTeamCount() > 0 ? (message.getTeamCount()) : 1);
        gameMessage.setTeamType(message.getTeamType());
        gameMessage.setPsid(message.getPsid());
        gameMessage.setCreate(false);
        gameMessage.setIsNewEngine(message.getIsNewEngine());
        Gson gson = new Gson();
        return gson.toJson(gameMessage);
    }

    /**
     * Describes a new game room with the current user as captain; team count, max member, member
     * count and team type are never set here, so they keep GameMassage's defaults.
     */
    public static String createGameJson(int regionId, String dispUrl, String chatRoomId,
                                        Game gameInfo, String gameType, String roomName) {
        GameMassage message = new GameMassage();
        message.setUserId(AccountCenter.newInstance().userId.get().longValue());
        message.setToken(AccountCenter.newInstance().token.get());
        message.setPicUrl(AccountCenter.newInstance().picUrl.get());
        message.setNickName(AccountCenter.newInstance().nickName.get());
        message.setGameName(gameInfo.getGameTitle());
        message.setGameType(gameType);
        message.setGamePic(gameInfo.getGameCoverPic());
        message.setCaptainName(AccountCenter.newInstance().nickName.get());
        message.setChatRoomId(chatRoomId);
        message.setCaptainId(AccountCenter.newInstance().userId.get().longValue());
        message.setOrganizeTeamUrl("v3.game.example:9921");
        message.setRegionId(regionId);
        message.setDispUrl(dispUrl);
        message.setRoomName(roomName);
        message.setCreate(true);
        message.setIsNewEngine(gameInfo.getIsNewEngine());

        Gson gson = new Gson();
        return gson.toJson(message);
    }
}
