package com.lanlalin.common.entity;

/**
 * The server's answer to a sign-in: the account's id, its access token and whether it is bound to
 * an email or phone.
 */
public class AuthTokenResponse {
    private long userId;
    private String accessToken;
    private boolean hasBinding;

    public long getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isHasBinding() {
        return hasBinding;
    }
}
