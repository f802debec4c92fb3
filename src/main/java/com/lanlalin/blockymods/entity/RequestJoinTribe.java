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

    public void setClanId(long clanId) {
        this.clanId = clanId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
