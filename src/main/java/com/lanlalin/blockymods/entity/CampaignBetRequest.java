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
}
