/*
 * Carries the details of a team or room invitation: the game and its picture, the captain, the
 * chat room, the team, the room name, member and team counts, a session id, an engine flag and a
 * user id. It is Serializable. All state is set through the single constructor, and each field has
 * a plain getter and setter with no validation or derived values.
 */
package com.lanlalin.greendao.entity;

import java.io.Serializable;

/**
 * There is no no-arg constructor, so every instance is built by passing all seventeen values.
 */
public class InviteMessage implements Serializable{

    private String gameName;
    private String gameType;
    private String picUrl;
    private String captainPicUrl;
    /**
     * The captain's id is a long, unlike teamId, chatRoomId and UId, which are strings.
     */
    private long captainId;
    private String chatRoomId;
    private String captainName;
    private String teamId;
    private long gameVersion;
    private String roomName;
    /**
     * maxMember, memberCount, teamCount and teamType are stored exactly as given. No check relates
     * memberCount to maxMember.
     */
    private int maxMember;
    private int memberCount;
    private int teamCount;
    private int teamType;
    private String psid;
    private int isNewEngine;
    /**
     * The field name starts with an upper-case letter, while the constructor parameter is uId. The
     * accessors are getUId and setUId.
     */
    private String UId;

    /**
     * Many adjacent parameters share a type: twelve Strings, five ints and two longs. Swapping two
     * of the same type still compiles. For example, maxMember, memberCount, teamCount and teamType
     * are consecutive ints in positions 11 to 14, so the argument order must follow this signature
     * exactly.
     */
    public InviteMessage(String gameName, String gameType, String picUrl, String captainPicUrl, long captainId, String chatRoomId, String captainName, String teamId, long gameVersion, String roomName, int maxMember, int memberCount, int teamCount, int teamType, String psid, int isNewEngine, String uId) {
        this.gameName = gameName;
        this.gameType = gameType;
        this.picUrl = picUrl;
        this.captainPicUrl = captainPicUrl;
        this.captainId = captainId;
        this.chatRoomId = chatRoomId;
        this.captainName = captainName;
        this.teamId = teamId;
        this.gameVersion = gameVersion;
        this.roomName = roomName;
        this.maxMember = maxMember;
        this.memberCount = memberCount;
        this.teamCount = teamCount;
        this.teamType = teamType;
        this.psid = psid;
        this.isNewEngine = isNewEngine;
        // No this. prefix is needed here because the parameter uId and the field UId differ in
        // case.
        UId = uId;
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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getCaptainPicUrl() {
        return captainPicUrl;
    }

    public void setCaptainPicUrl(String captainPicUrl) {
        this.captainPicUrl = captainPicUrl;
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

    public String getCaptainName() {
        return captainName;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public long getGameVersion() {
        return gameVersion;
    }

    public void setGameVersion(long gameVersion) {
        this.gameVersion = gameVersion;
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

    public String getPsid() {
        return psid;
    }

    public void setPsid(String psid) {
        this.psid = psid;
    }

    public int getIsNewEngine() {
        return isNewEngine;
    }

    public void setIsNewEngine(int isNewEngine) {
        this.isNewEngine = isNewEngine;
    }

    public String getUId() {
        return UId;
    }

    /**
     * Unlike the constructor, this setter's parameter has the same name as the field, so this. is
     * required to assign it.
     */
    public void setUId(String UId) {
        this.UId = UId;
    }
}
