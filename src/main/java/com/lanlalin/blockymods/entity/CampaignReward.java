package com.lanlalin.blockymods.entity;

import java.util.List;

/**
 * A level of the campaign integral rewards: gold, integral needed, status and the decorations to
 * choose from.
 */
public class CampaignReward {

    private int goldReward;
    private int integralNeed;
    private int status;
    private List<CampaignRewardList> decorationList;

    public int getGoldReward() {
        return goldReward;
    }

    public int getIntegralNeed() {
        return integralNeed;
    }

    public int getStatus() {
        return status;
    }

    public List<CampaignRewardList> getDecorationList() {
        return decorationList;
    }
}
