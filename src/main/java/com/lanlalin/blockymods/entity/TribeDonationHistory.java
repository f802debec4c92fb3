/*
 * Read-only holder of one donation record. tribeCurrencyGot and experienceGot are strings here,
 * unlike the int fields of TribeDonationResponse, and date is kept as a string with no parsing.
 */
package com.lanlalin.blockymods.entity;

/**
 * A donation to the tribe: who, when, what and what it earned.
 */
public class TribeDonationHistory {

    /**
     * type is a bare int whose codes are not defined in this class.
     */
    private int type;
    private String tribeCurrencyGot;
    private String date;
    private int quantity;
    private String nickName;
    private String experienceGot;

    public int getType() {
        return type;
    }

    public String getTribeCurrencyGot() {
        return tribeCurrencyGot;
    }

    public String getDate() {
        return date;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getNickName() {
        return nickName;
    }

    public String getExperienceGot() {
        return experienceGot;
    }
}
