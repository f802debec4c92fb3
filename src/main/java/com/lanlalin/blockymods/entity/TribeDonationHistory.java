package com.lanlalin.blockymods.entity;

/**
 * A donation to the tribe: who, when, what and what it earned.
 */
public class TribeDonationHistory {

    private int type;
    private String tribeCurrencyGot;
    private String date;
    private int quantity;
    private String nickName;
    private String experienceGot;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTribeCurrencyGot() {
        return tribeCurrencyGot;
    }

    public void setTribeCurrencyGot(String tribeCurrencyGot) {
        this.tribeCurrencyGot = tribeCurrencyGot;
    }

    public String getDate() {
        return date;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getExperienceGot() {
        return experienceGot;
    }

    public void setExperienceGot(String experienceGot) {
        this.experienceGot = experienceGot;
    }
}
