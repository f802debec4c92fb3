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

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getRewardPic() {
        return rewardPic;
    }

    public void setRewardPic(String rewardPic) {
        this.rewardPic = rewardPic;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public boolean isShowRewardName() {
        return showRewardName;
    }
}
