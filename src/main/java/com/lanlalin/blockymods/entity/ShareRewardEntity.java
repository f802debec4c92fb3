package com.lanlalin.blockymods.entity;

/**
 * A reward of sharing.
 */
public class ShareRewardEntity {

    private String picUrl;
    private long count;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
