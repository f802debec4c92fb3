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

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
