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

    public int getStatus() {
        return status;
    }
}
