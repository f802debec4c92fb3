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

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getVipDay() {
        return vipDay;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
