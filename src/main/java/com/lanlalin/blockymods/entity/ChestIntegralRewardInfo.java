package com.lanlalin.blockymods.entity;

/**
 * A reward to choose at a chest integral step.
 */
public class ChestIntegralRewardInfo {

    private int rewardId;
    private String name;
    private String imgUrl;

    public int getRewardId() {
        return rewardId;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
