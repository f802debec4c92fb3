package com.lanlalin.blockymods.entity;

import java.util.List;

/**
 * A row of the campaign rank rewards; first and last mark the list's header and footer rows.
 */
public class CampaignRankReward {

    private List<String> rewardInfo;
    private List<String> rewardPic;
    private boolean first;
    private boolean last;

    public CampaignRankReward(boolean first, boolean last) {
        this.first = first;
        this.last = last;
    }

    public CampaignRankReward() {
    }

    public List<String> getRewardInfo() {
        return rewardInfo;
    }

    public List<String> getRewardPic() {
        return rewardPic;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }
}
