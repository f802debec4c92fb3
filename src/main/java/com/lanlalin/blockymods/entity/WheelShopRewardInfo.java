/*
 * Read-only holder of one wheel-shop prize: the same id, name, type and picture as RewardInfo,
 * plus its price in blocks and an exchange cap.
 */
package com.lanlalin.blockymods.entity;

/**
 * A prize of the wheel shop and its price in blocks.
 */
public class WheelShopRewardInfo {

    private int rewardId;
    private String rewardName;
    private String rewardType;
    private String pic;
    private int needBlock;
    /**
     * exchangeUpperLimit is a plain int with no check here against how many have been exchanged;
     * it is 0 if never filled.
     */
    private int exchangeUpperLimit;

    public int getRewardId() {
        return rewardId;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getPic() {
        return pic;
    }

    public int getNeedBlock() {
        return needBlock;
    }

    public int getExchangeUpperLimit() {
        return exchangeUpperLimit;
    }
}
