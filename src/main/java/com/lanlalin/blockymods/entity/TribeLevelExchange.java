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

    public void setDiamondExperienceRate(float diamondExperienceRate) {
        this.diamondExperienceRate = diamondExperienceRate;
    }

    public float getDiamondCurrencyRate() {
        return diamondCurrencyRate;
    }

    public void setDiamondCurrencyRate(float diamondCurrencyRate) {
        this.diamondCurrencyRate = diamondCurrencyRate;
    }

    public float getGoldExperienceRate() {
        return goldExperienceRate;
    }

    public void setGoldExperienceRate(float goldExperienceRate) {
        this.goldExperienceRate = goldExperienceRate;
    }

    public float getGoldCurrencyRate() {
        return goldCurrencyRate;
    }

    public void setGoldCurrencyRate(float goldCurrencyRate) {
        this.goldCurrencyRate = goldCurrencyRate;
    }
}
