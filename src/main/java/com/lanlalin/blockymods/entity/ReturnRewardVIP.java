package com.lanlalin.blockymods.entity;

/**
 * A VIP given as a reward (and what it replaced).
 */
public class ReturnRewardVIP {

    private int vip;
    private int days;
    private String pic;

    public int getVip() {
        return vip;
    }

    public int getDays() {
        return days;
    }

    public String getPic() {
        return pic;
    }
}
