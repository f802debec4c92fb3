package com.lanlalin.blockymods.entity;

/**
 * A bet option of a campaign game: its rate and the multiple shown.
 */
public class CampaignGameRate {

    private long id;
    private float rate;
    private String xRate;
    private boolean show;

    public long getId() {
        return id;
    }

    public float getRate() {
        return rate;
    }

    public String getXRate() {
        return xRate;
    }

    public boolean isShow() {
        return show;
    }
}
