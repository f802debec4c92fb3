package com.lanlalin.blockymods.entity;

/**
 * A prize of the ads turntable.
 */
public class AdsTurntableInfo {

    private long id;
    private String picUrl;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
