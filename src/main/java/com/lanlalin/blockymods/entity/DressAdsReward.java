/*
 * Carries the result of claiming an ad reward: a currency code, the reward quantity, a user id,
 * and diamond and gold amounts as longs. It has only plain accessors and no logic, so each field
 * keeps the value set on it, or 0 if it was never set.
 */
package com.lanlalin.blockymods.entity;

public class DressAdsReward {
    private int currency;
    private long diamonds;
    private long golds;
    private long rewardQuantity;
    private long userId;

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public long getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(long diamonds) {
        this.diamonds = diamonds;
    }

    public long getGolds() {
        return golds;
    }

    public void setGolds(long golds) {
        this.golds = golds;
    }

    public long getRewardQuantity() {
        return rewardQuantity;
    }

    public void setRewardQuantity(long rewardQuantity) {
        this.rewardQuantity = rewardQuantity;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
