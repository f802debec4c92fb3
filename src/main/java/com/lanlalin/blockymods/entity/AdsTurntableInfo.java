/*
 * Holds a prize's id, picture address and name, exposed only through three getters with no
 * setters.
 */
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

    public String getPicUrl() {
        return picUrl;
    }

    public String getName() {
        return name;
    }
}
