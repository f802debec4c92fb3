/*
 * Describes the newest app version: its status, version codes, the range and text list of versions
 * that must update, where to get it, and the text to show. Every field is read-only; the only
 * logic chooses between the normal and the forced update text.
 */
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
    /**
     * A single string, not a list; this class does not split or parse it.
     */
    private String needTobeForceUpdateVersions;
    private String url;
    private String apkUrl;
    private String picUrl;
    private String content;
    private String forceContent;

    public int getStatus() {
        return status;
    }

    public int getNewVersionCode() {
        return newVersionCode;
    }

    public int getSmallerThanVersion() {
        return smallerThanVersion;
    }

    public int getForceUpdateMinVersionCode() {
        return forceUpdateMinVersionCode;
    }

    public int getForceUpdateMaxVersionCode() {
        return forceUpdateMaxVersionCode;
    }

    public String getNeedTobeForceUpdateVersions() {
        return needTobeForceUpdateVersions;
    }

    public String getUrl() {
        return url;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns forceContent only when force is true and forceContent is non-null, and content in
     * every other case. A forced update without its own text therefore falls back to the normal
     * text.
     */
    public String getContent(boolean force) {
        return force && forceContent != null ? forceContent : content;
    }
}
