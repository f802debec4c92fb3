/*
 * Serializable banner entry holding a media address, one title plus a keyed map of titles, a
 * version and two display flags. Every member is a plain accessor, and inside has a getter only.
 */
package com.lanlalin.greendao.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * A banner (picture or video) of a game or of the home page.
 */
public class BannerEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String image;
    private String title;
    /**
     * Null unless filled. getTitle does not fall back to it and it does not fall back to getTitle,
     * so callers choose which one to read.
     */
    private Map<String, String> titles;
    private String url;
    private int version;
    private boolean fullScreen;
    /**
     * No setter exists, so only field-level population, such as reflective deserialization, can
     * make this true. Otherwise it stays false.
     */
    private boolean inside;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Map<String, String> getTitles() {
        return titles;
    }

    public void setTitles(Map<String, String> titles) {
        this.titles = titles;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isInside() {
        return inside;
    }
}
