package com.lanlalin.blockymods.entity;

/**
 * A system (or stop-service) announcement; updateTime tells a new one from one already shown.
 */
public class SystemAnnouncementInfo {

    private String title;
    private String content;
    private long updateTime;
    private boolean isShow;
    private boolean isShowInGame;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isIsShow() {
        return isShow;
    }

    public boolean isIsShowInGame() {
        return isShowInGame;
    }
}
