/*
 * Holds one friend's party or team status as plain serializable values, mapped column by column to
 * the FRIEND_PARTY_STATUS table by FriendPartyStatusDao. The full constructor takes its twelve
 * values in the same order as the table columns, and the DAO builds instances through it. The
 * setters let the DAO refill an existing instance from a row instead.
 */
package com.lanlalin.greendao.entity;

import java.io.Serializable;

public class FriendPartyStatus implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after recompiling, as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 100L;

    /**
     * The int fields map to NOT NULL columns, while the String fields map to nullable TEXT columns
     * and may be null.
     */
    private int captainId;
    private String chatGroupId;
    private int cur;
    private int max;
    private int engineVersion;
    private String gameId;
    private String psid;
    private int teamCount;
    private String teamId;
    private int teamMemberCount;
    private String title;
    private int teamType;

    /**
     * The parameter order is the table column order, cursor offsets 0 to 11, which
     * readEntity(Cursor, int) relies on when it passes values positionally.
     */
    public FriendPartyStatus(int captainId, String chatGroupId, int cur, int max, int engineVersion, String gameId, String psid, int teamCount, String teamId, int teamMemberCount, String title, int teamType) {
        this.captainId = captainId;
        this.chatGroupId = chatGroupId;
        this.cur = cur;
        this.max = max;
        this.engineVersion = engineVersion;
        this.gameId = gameId;
        this.psid = psid;
        this.teamCount = teamCount;
        this.teamId = teamId;
        this.teamMemberCount = teamMemberCount;
        this.title = title;
        this.teamType = teamType;
    }

    /**
     * Leaves every int field at 0 and every String at null until setters or the DAO's in-place
     * readEntity fill them.
     */
    public FriendPartyStatus() {
    }

    public int getCaptainId() {
        return captainId;
    }

    public void setCaptainId(int captainId) {
        this.captainId = captainId;
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public int getCur() {
        return cur;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getEngineVersion() {
        return engineVersion;
    }

    public void setEngineVersion(int engineVersion) {
        this.engineVersion = engineVersion;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getPsid() {
        return psid;
    }

    public void setPsid(String psid) {
        this.psid = psid;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public int getTeamMemberCount() {
        return teamMemberCount;
    }

    public void setTeamMemberCount(int teamMemberCount) {
        this.teamMemberCount = teamMemberCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTeamType() {
        return teamType;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }
}
