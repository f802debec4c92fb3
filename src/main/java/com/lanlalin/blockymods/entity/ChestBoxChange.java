package com.lanlalin.blockymods.entity;

/**
 * What a chest reward was (before) and what it turned into (now) when the user already had it.
 */
public class ChestBoxChange {

    private String type;
    private String name;
    private String imgUrl;
    private int vip;
    private String vipDay;
    private int integral;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getVip() {
        return vip;
    }

    public String getVipDay() {
        return vipDay;
    }

    public int getIntegral() {
        return integral;
    }
}
