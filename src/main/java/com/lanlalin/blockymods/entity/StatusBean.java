/*
 * Read-only holder of one friend's status. partyInfo is a nested greendao FriendPartyStatus
 * object, and each field stays at its default (0 or null) unless filled from outside.
 */
package com.lanlalin.blockymods.entity;

import com.lanlalin.greendao.entity.FriendPartyStatus;

/**
 * A friend's online status, the game being played and the party joined.
 */
public class StatusBean {

    private long userId;
    /**
     * status is a bare int code whose values are not defined in this class.
     */
    private int status;
    private String gameId;
    private String gameName;
    private FriendPartyStatus partyInfo;

    public long getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public FriendPartyStatus getPartyInfo() {
        return partyInfo;
    }
}
