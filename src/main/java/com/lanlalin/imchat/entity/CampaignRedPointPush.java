package com.lanlalin.imchat.entity;

/**
 * A campaign red point push: type 1 task finished, 2 integral reward, 3 bet result.
 */
public class CampaignRedPointPush {

    private int type;
    private int count;

    public CampaignRedPointPush(int type, int count) {
        this.type = type;
        this.count = count;
    }

    public CampaignRedPointPush() {
    }

    public int getType() {
        return type;
    }
}
