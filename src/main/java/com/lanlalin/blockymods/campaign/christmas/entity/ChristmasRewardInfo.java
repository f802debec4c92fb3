/*
 * Holds one level reward. Each of its six fields has a getter, but only status has a setter.
 * Although the class extends BaseObservable, setStatus itself raises no property change.
 */
package com.lanlalin.blockymods.campaign.christmas.entity;

import android.databinding.BaseObservable;

/**
 * A christmas level reward: type ("golds", "diamonds", ...), text, picture and status (3 taken).
 */
public class ChristmasRewardInfo extends BaseObservable {

    private int level;
    private String type;
    private String text;
    private String picUrl;
    private int status;
    /**
     * needShow is an int, not a boolean, and has no setter here.
     */
    private int needShow;

    public int getLevel() {
        return level;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNeedShow() {
        return needShow;
    }
}
