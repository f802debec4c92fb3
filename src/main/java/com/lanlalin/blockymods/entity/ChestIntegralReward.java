package com.lanlalin.blockymods.entity;

/**
 * A step of the chest integral rewards: integral needed and status (2 taken).
 */
public class ChestIntegralReward {

    private int integralNeed;
    private int status;

    public int getIntegralNeed() {
        return integralNeed;
    }

    public void setIntegralNeed(int integralNeed) {
        this.integralNeed = integralNeed;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
