package com.lanlalin.greendao.entity;

/**
 * A visitor (guest) account as the visitor login returns it; the names are the User entity's.
 */
public class Visitor {

    private long userId;
    private String nickName;
    private String accessToken;

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
