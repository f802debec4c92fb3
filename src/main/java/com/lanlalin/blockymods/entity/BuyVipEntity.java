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

    public String getExpireDate() {
        return expireDate;
    }
}
