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

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
