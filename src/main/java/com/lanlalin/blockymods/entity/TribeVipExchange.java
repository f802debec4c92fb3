/*
 * Read-only holder of the same four float rates as TribeLevelExchange, diamond and gold each
 * converted to experience and to tribe currency, but keyed by VIP level here.
 */
package com.lanlalin.blockymods.entity;

/**
 * Donation rates by VIP level.
 */
public class TribeVipExchange {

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
