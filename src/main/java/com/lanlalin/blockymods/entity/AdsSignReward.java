package com.lanlalin.blockymods.entity;

/**
 * The reward of signing in by watching an ad.
 */
public class AdsSignReward {

    private String picUrl;
    private int quantity;

    public String getPicUrl() {
        return picUrl;
    }

    public int getQuantity() {
        return quantity;
    }
}
