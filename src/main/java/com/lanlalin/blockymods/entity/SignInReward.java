package com.lanlalin.blockymods.entity;

/**
 * A reward of a sign-in day.
 */
public class SignInReward {

    private String rewardName;
    private String rewardPic;

    public String getRewardName() {
        return rewardName;
    }

    public String getRewardPic() {
        return rewardPic;
    }
}
