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

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
