package com.lanlalin.blockymods.entity;

/**
 * The newest app version and how to get it; content is shown for a normal update, forceContent for
 * a forced one.
 */
public class LatestVersion {

    private int status;
    private int newVersionCode;
    private int smallerThanVersion;
    private int forceUpdateMinVersionCode;
    private int forceUpdateMaxVersionCode;
    private String needTobeForceUpdateVersions;
    private String url;
    private String apkUrl;
    private String picUrl;
    private String content;
    private String forceContent;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNewVersionCode() {
        return newVersionCode;
    }

    public void setNewVersionCode(int newVersionCode) {
        this.newVersionCode = newVersionCode;
    }

    public int getSmallerThanVersion() {
        return smallerThanVersion;
    }

    public void setSmallerThanVersion(int smallerThanVersion) {
        this.smallerThanVersion = smallerThanVersion;
    }

    public int getForceUpdateMinVersionCode() {
        return forceUpdateMinVersionCode;
    }

    public void setForceUpdateMinVersionCode(int forceUpdateMinVersionCode) {
        this.forceUpdateMinVersionCode = forceUpdateMinVersionCode;
    }

    public int getForceUpdateMaxVersionCode() {
        return forceUpdateMaxVersionCode;
    }

    public void setForceUpdateMaxVersionCode(int forceUpdateMaxVersionCode) {
        this.forceUpdateMaxVersionCode = forceUpdateMaxVersionCode;
    }

    public String getNeedTobeForceUpdateVersions() {
        return needTobeForceUpdateVersions;
    }

    public void setNeedTobeForceUpdateVersions(String needTobeForceUpdateVersions) {
        this.needTobeForceUpdateVersions = needTobeForceUpdateVersions;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getForceContent() {
        return forceContent;
    }

    public void setForceContent(String forceContent) {
        this.forceContent = forceContent;
    }

    public String getContent(boolean force) {
        return force && forceContent != null ? forceContent : content;
    }
}
