/*
 * Holds the state of a lucky-wheel activity: its description, end time and broadcast text, draw
 * counters, the free flag, lucky value and its upper limit, the costs and remaining time, the
 * reward list and the user's block total. It is a plain holder filled through setters and read
 * back through getters, with no logic tying the fields together.
 */
package com.lanlalin.blockymods.entity;

import java.util.List;

public class TurntableInfo {

    /**
     * The text fields, including activityEndTime, are kept as received, and nothing here parses
     * them into times.
     */
    private String activityDesc;
    private String activityEndTime;
    private String broadcastContent;
    private int drawRewardCount;
    private int frequency;
    private int isFree;
    /**
     * luckyValue and luckyValueUpperLimit are stored separately, and no setter clamps one to the
     * other, so a value above the limit is kept as given.
     */
    private int luckyValue;
    private int luckyValueUpperLimit;
    private int multiQuantity;
    private int oneIncreaseValue;
    /**
     * remainingTime is a long, unlike the int seconds field, and the class does no conversion
     * between them. Any countdown code must read the one it needs.
     */
    private long remainingTime;
    /**
     * The list is null until setRewardInfoList is called. The getter returns the stored list
     * itself, so changes made through it show up here.
     */
    private List<RewardInfo> rewardInfoList;
    private int seconds;
    private int singleQuantity;
    private int totalBlock;

    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getBroadcastContent() {
        return broadcastContent;
    }

    public void setBroadcastContent(String broadcastContent) {
        this.broadcastContent = broadcastContent;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public int getDrawRewardCount() {
        return drawRewardCount;
    }

    public void setDrawRewardCount(int drawRewardCount) {
        this.drawRewardCount = drawRewardCount;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getLuckyValue() {
        return luckyValue;
    }

    public void setLuckyValue(int luckyValue) {
        this.luckyValue = luckyValue;
    }

    public int getLuckyValueUpperLimit() {
        return luckyValueUpperLimit;
    }

    public void setLuckyValueUpperLimit(int luckyValueUpperLimit) {
        this.luckyValueUpperLimit = luckyValueUpperLimit;
    }

    public int getMultiQuantity() {
        return multiQuantity;
    }

    public void setMultiQuantity(int multiQuantity) {
        this.multiQuantity = multiQuantity;
    }

    public int getOneIncreaseValue() {
        return oneIncreaseValue;
    }

    public void setOneIncreaseValue(int oneIncreaseValue) {
        this.oneIncreaseValue = oneIncreaseValue;
    }

    public List<RewardInfo> getRewardInfoList() {
        return rewardInfoList;
    }

    public void setRewardInfoList(List<RewardInfo> rewardInfoList) {
        this.rewardInfoList = rewardInfoList;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getSingleQuantity() {
        return singleQuantity;
    }

    public void setSingleQuantity(int singleQuantity) {
        this.singleQuantity = singleQuantity;
    }

    public int getTotalBlock() {
        return totalBlock;
    }

    public void setTotalBlock(int totalBlock) {
        this.totalBlock = totalBlock;
    }
}
