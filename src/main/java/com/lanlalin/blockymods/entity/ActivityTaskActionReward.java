package com.lanlalin.blockymods.entity;

/**
 * A reward of an activity task action: type ("diamond", "gold", "vip", "decoration"), quantity,
 * picture and name.
 */
public class ActivityTaskActionReward {

    private String rewardType;
    private int quantity;
    private String rewardPic;
    private String rewardName;
    private boolean showRewardName;

    public String getRewardType() {
        return rewardType;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRewardPic() {
        return rewardPic;
    }

    public String getRewardName() {
        return rewardName;
    }

    public boolean isShowRewardName() {
        return showRewardName;
    }
}
