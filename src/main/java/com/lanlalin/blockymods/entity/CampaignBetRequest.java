package com.lanlalin.blockymods.entity;

/**
 * The body of a campaign bet: the campaign, the chosen rate and the amount.
 */
public class CampaignBetRequest {

    private long campaignId;
    private long rateId;
    private int amount;

    public CampaignBetRequest(long campaignId, long rateId, int amount) {
        this.campaignId = campaignId;
        this.rateId = rateId;
        this.amount = amount;
    }

    public CampaignBetRequest() {
    }

    public long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(long campaignId) {
        this.campaignId = campaignId;
    }

    public long getRateId() {
        return rateId;
    }

    public void setRateId(long rateId) {
        this.rateId = rateId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
