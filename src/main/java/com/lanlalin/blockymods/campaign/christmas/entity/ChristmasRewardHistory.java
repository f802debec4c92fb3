package com.lanlalin.blockymods.campaign.christmas.entity;

/**
 * A christmas reward the user took.
 */
public class ChristmasRewardHistory {

    private String text;
    private String picUrl;
    private String acceptTime;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getAcceptTime() {
        return acceptTime;
    }
}
