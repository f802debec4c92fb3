package com.lanlalin.blockymods.entity;

/**
 * Whether a game needs a newer engine, and where to get it (with its hash).
 */
public class AppEngineUpgradeResponse {

    private boolean needUpgrade;
    private String downloadUrl;
    private String hash;

    public boolean isNeedUpgrade() {
        return needUpgrade;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getHash() {
        return hash;
    }
}
