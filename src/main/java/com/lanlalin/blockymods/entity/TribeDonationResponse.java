package com.lanlalin.blockymods.entity;

/**
 * What a donation earned.
 */
public class TribeDonationResponse {

    private int experienceGot;
    private int tribeCurrencyGot;

    public int getExperienceGot() {
        return experienceGot;
    }

    public void setExperienceGot(int experienceGot) {
        this.experienceGot = experienceGot;
    }

    public int getTribeCurrencyGot() {
        return tribeCurrencyGot;
    }

    public void setTribeCurrencyGot(int tribeCurrencyGot) {
        this.tribeCurrencyGot = tribeCurrencyGot;
    }
}
