package com.lanlalin.blockymods.entity;

/**
 * The body of a request to join a tribe.
 */
public class RequestJoinTribe {

    private long clanId;
    private String msg;

    public RequestJoinTribe(long clanId, String msg) {
        this.clanId = clanId;
        this.msg = msg;
    }

    public RequestJoinTribe() {
    }

    public long getClanId() {
        return clanId;
    }
}
