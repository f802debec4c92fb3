package com.lanlalin.greendao.entity;

/**
 * The token the backend grants for entering a mini game, with the dispatch address to use.
 */
public class MiniGameToken {

    private String dispUrl;
    private int region;
    private String signature;
    private long timestamp;
    private String token;

    public String getDispUrl() {
        return dispUrl;
    }

    public int getRegion() {
        return region;
    }

    public String getSignature() {
        return signature;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }
}
