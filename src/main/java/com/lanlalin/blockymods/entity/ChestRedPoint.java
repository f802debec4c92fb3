package com.lanlalin.blockymods.entity;

/**
 * The chest red points: free diamond and gold chests and integral rewards to take.
 */
public class ChestRedPoint {

    private int diamondFree;
    private int goldFree;
    private int integralReward;

    public int getDiamondFree() {
        return diamondFree;
    }

    public int getGoldFree() {
        return goldFree;
    }

    public int getIntegralReward() {
        return integralReward;
    }
}
