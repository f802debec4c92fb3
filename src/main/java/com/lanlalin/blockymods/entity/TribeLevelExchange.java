/*
 * Read-only holder of four float rates, one for each pairing of donated money (diamond or gold)
 * with gain (experience or tribe currency). It has the same shape as TribeVipExchange.
 */
package com.lanlalin.blockymods.entity;

/**
 * Donation rates by tribe level.
 */
public class TribeLevelExchange {

    private float diamondExperienceRate;
    private float diamondCurrencyRate;
    private float goldExperienceRate;
    private float goldCurrencyRate;

    public float getDiamondExperienceRate() {
        return diamondExperienceRate;
    }

    public float getDiamondCurrencyRate() {
        return diamondCurrencyRate;
    }

    public float getGoldExperienceRate() {
        return goldExperienceRate;
    }

    public float getGoldCurrencyRate() {
        return goldCurrencyRate;
    }
}
