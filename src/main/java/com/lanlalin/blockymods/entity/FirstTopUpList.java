package com.lanlalin.blockymods.entity;

/**
 * A reward of the first top-up offer.
 */
public class FirstTopUpList {

    private String name;
    private String picUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
