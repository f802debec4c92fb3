package com.lanlalin.blockymods.entity;

/**
 * A decoration to choose as a campaign integral reward.
 */
public class CampaignRewardList {

    private long id;
    private String name;
    private String iconUrl;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
