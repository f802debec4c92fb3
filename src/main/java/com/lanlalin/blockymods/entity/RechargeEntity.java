/*
 * Holds a user's balances after a recharge: gold, diamonds, reward quantity and a currency code.
 * It has plain getters and setters.
 */
package com.lanlalin.blockymods.entity;

public class RechargeEntity {

    private long userId;
    /**
     * Gold, diamonds and rewardQuantity are long, while currency is an int code with no mapping in
     * this class.
     */
    private long golds;
    private long diamonds;
    private long rewardQuantity;
    private int currency;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getGolds() {
        return golds;
    }

    public void setGolds(long golds) {
        this.golds = golds;
    }

    public long getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(long diamonds) {
        this.diamonds = diamonds;
    }

    public long getRewardQuantity() {
        return rewardQuantity;
    }

    public void setRewardQuantity(long rewardQuantity) {
        this.rewardQuantity = rewardQuantity;
    }

    public int getCurrency() { return currency; }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

}
