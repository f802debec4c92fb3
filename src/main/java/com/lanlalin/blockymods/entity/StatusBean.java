package com.lanlalin.blockymods.entity;

import com.lanlalin.greendao.entity.FriendPartyStatus;

/**
 * A friend's online status, the game being played and the party joined.
 */
public class StatusBean {

    private long userId;
    private int status;
    private String gameId;
    private String gameName;
    private FriendPartyStatus partyInfo;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public FriendPartyStatus getPartyInfo() {
        return partyInfo;
    }
}
