/*
 * Holds the text, picture address and acceptance time of one taken reward, all as strings and all
 * read through getters only.
 */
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

    public String getPicUrl() {
        return picUrl;
    }

    public String getAcceptTime() {
        return acceptTime;
    }
}
