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

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getDays() {
        return days;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
