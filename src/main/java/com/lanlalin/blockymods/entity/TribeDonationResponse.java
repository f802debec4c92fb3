/*
 * Read-only holder of a donation's gains as ints; both are 0 if never filled.
 */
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

    public int getTribeCurrencyGot() {
        return tribeCurrencyGot;
    }
}
