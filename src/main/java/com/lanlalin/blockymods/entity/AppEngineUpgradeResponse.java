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

    public void setNeedUpgrade(boolean needUpgrade) {
        this.needUpgrade = needUpgrade;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
