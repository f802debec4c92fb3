/*
 * Holds a team invitation's data as plain fields with accessors. It is Serializable so a whole
 * instance can travel in a Bundle, as the team room screen passes it to its team panel. Apart from
 * the getters and setters, its only logic is isCaptain, which compares the receiving user's id
 * with the captain's id.
 */
package com.lanlalin.team.entity;

import java.io.Serializable;

/**
 * The team (party) invitation carried in a chat message and handed to the team screen: who sends
 * it, the game and room, and the team's size and kind.
 */
public class GameMassage implements Serializable {

    /**
     * A fixed serialVersionUID keeps instances written by one build of this class readable after
     * compatible field changes. Without it, Java derives the id from the class shape, and any
     * change would make older serialized data fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The id of the user the message is for; isCaptain compares it with captainId.
     */
    private long userId;
    private String token;
    private String picUrl;
    private String nickName;
    private String gameName;
    private String gameType;
    private String gameId;
    private String gamePic;
    private String captainName;
    private long captainId;
    private String chatRoomId;
    private String organizeTeamUrl;
    private String dispUrl;
    private int regionId;
    private String roomName;
    private int maxMember;
    private int memberCount;
    private int teamCount;
    private int teamType;
    private String teamId;
    private String psid;
    private String messageId;
    /**
     * Kept as an int rather than a boolean like create and teamRoom, so it is stored and returned
     * exactly as given.
     */
    private int isNewEngine;
    private boolean create;
    private boolean teamRoom;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGamePic() {
        return gamePic;
    }

    public void setGamePic(String gamePic) {
        this.gamePic = gamePic;
    }

    public String getCaptainName() {
        return captainName;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public long getCaptainId() {
        return captainId;
    }

    public void setCaptainId(long captainId) {
        this.captainId = captainId;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setOrganizeTeamUrl(String organizeTeamUrl) {
        this.organizeTeamUrl = organizeTeamUrl;
    }

    public String getDispUrl() {
        return dispUrl;
    }

    public void setDispUrl(String dispUrl) {
        this.dispUrl = dispUrl;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getMaxMember() {
        return maxMember;
    }

    public void setMaxMember(int maxMember) {
        this.maxMember = maxMember;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    public int getTeamType() {
        return teamType;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getPsid() {
        return psid;
    }

    public void setPsid(String psid) {
        this.psid = psid;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getIsNewEngine() {
        return isNewEngine;
    }

    public void setIsNewEngine(int isNewEngine) {
        this.isNewEngine = isNewEngine;
    }

    public boolean isCreate() {
        return create;
    }

    public void setCreate(boolean create) {
        this.create = create;
    }

    public void setTeamRoom(boolean teamRoom) {
        this.teamRoom = teamRoom;
    }

    /**
     * The receiving user leads the team when the message names that user as its captain.
     */
    public boolean isCaptain() {
        // Example: captainId 1001 with userId 1001 gives true, while captainId 1001 with userId
        // 2002 gives false. Both are long, so the comparison is exact.
        return captainId == userId;
    }
}
