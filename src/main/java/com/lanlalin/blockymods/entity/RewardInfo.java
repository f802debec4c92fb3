/*
 * Read-only holder of one wheel prize, with getters only. An unfilled instance answers 0 for
 * rewardId and null for every string.
 */
package com.lanlalin.blockymods.entity;

/**
 * A prize of the lucky wheel.
 */
public class RewardInfo {

    private int rewardId;
    private String rewardName;
    private String rewardType;
    private String pic;

    public int getRewardId() {
        return rewardId;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getPic() {
        return pic;
    }
}
