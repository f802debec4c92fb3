/*
 * Holds six int values for a chest box entry: currency, integral reward, a free flag, next free
 * time, quantity and remaining times. It has only getters and setters with no checks, so any value
 * a caller sets, including a negative one, is stored as given.
 */
package com.lanlalin.blockymods.entity;

public class ChestBoxInfo {

    private int currency;
    private int integralReward;
    /**
     * Held as an int rather than a boolean; this class places no limit on which values it may
     * take.
     */
    private int isFree;
    private int nextFreeTime;
    private int quantity;
    private int remainTimes;

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public int getIntegralReward() {
        return integralReward;
    }

    public void setIntegralReward(int integralReward) {
        this.integralReward = integralReward;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getNextFreeTime() {
        return nextFreeTime;
    }

    public void setNextFreeTime(int nextFreeTime) {
        this.nextFreeTime = nextFreeTime;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public void setRemainTimes(int remainTimes) {
        this.remainTimes = remainTimes;
    }
}
