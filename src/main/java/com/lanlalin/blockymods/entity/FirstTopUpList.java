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

    public String getPicUrl() {
        return picUrl;
    }
}
