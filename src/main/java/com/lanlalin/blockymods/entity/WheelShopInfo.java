/*
 * Holds the block-exchange shop state: the user's block balance, the end time of the exchange as
 * text, the remaining time, a tips string and the list of rewards on offer. It has getters and
 * setters only, with nothing computed.
 */
package com.lanlalin.blockymods.entity;

import java.util.List;

public class WheelShopInfo {

    /**
     * userBlock is an int balance; the shop list items are not checked against it here.
     */
    private int userBlock;
    private String exchangeEndTime;
    private long remainingTime;
    private String tips;
    /**
     * The list is null until set, and the getter returns the stored list itself rather than a
     * copy.
     */
    private List<WheelShopRewardInfo> blockShopRewardInfoList;

    public int getUserBlock() {
        return userBlock;
    }

    public void setUserBlock(int userBlock) {
        this.userBlock = userBlock;
    }

    public String getExchangeEndTime() {
        return exchangeEndTime;
    }

    public void setExchangeEndTime(String exchangeEndTime) {
        this.exchangeEndTime = exchangeEndTime;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<WheelShopRewardInfo> getBlockShopRewardInfoList() {
        return blockShopRewardInfoList;
    }

    public void setBlockShopRewardInfoList(List<WheelShopRewardInfo> blockShopRewardInfoList) {
        this.blockShopRewardInfoList = blockShopRewardInfoList;
    }
}
