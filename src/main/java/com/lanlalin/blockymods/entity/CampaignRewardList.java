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

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
