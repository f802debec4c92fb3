package com.lanlalin.blockymods.entity;

import java.util.List;

/**
 * The campaign rank rewards with the time left until they are handed out.
 */
public class CampaignRankRewardWithTime {

    private List<CampaignRankReward> rewardList;
    private long timeLeft;

    public List<CampaignRankReward> getRewardList() {
        return rewardList;
    }

    public long getTimeLeft() {
        return timeLeft;
    }
}
