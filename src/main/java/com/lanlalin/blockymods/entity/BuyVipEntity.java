package com.lanlalin.blockymods.entity;

/**
 * The user's VIP after a purchase.
 */
public class BuyVipEntity {

    private int vip;
    private String expireDate;

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }
}
