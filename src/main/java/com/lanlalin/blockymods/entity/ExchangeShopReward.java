/*
 * Describes a reward returned by an exchange shop action: an id, a type, a name, a picture, two
 * int values and two ReturnRewardVIP objects. The before and now fields hold separate
 * ReturnRewardVIP values, so a caller can read both states side by side. Only plain accessors are
 * present; nothing is derived or checked.
 */
package com.lanlalin.blockymods.entity;

public class ExchangeShopReward {

    /**
     * Stored as an int; this class does not restrict it to 0 or 1.
     */
    private int needTransform;
    private int rewardId;
    private String rewardType;
    private String rewardName;
    private int userBlock;
    private String pic;
    /**
     * Both before and now start null and are changed only through their setters.
     */
    private ReturnRewardVIP before;
    private ReturnRewardVIP now;

    public int getNeedTransform() {
        return needTransform;
    }

    public void setNeedTransform(int needTransform) {
        this.needTransform = needTransform;
    }

    public int getRewardId() {
        return rewardId;
    }

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getUserBlock() {
        return userBlock;
    }

    public void setUserBlock(int userBlock) {
        this.userBlock = userBlock;
    }

    public ReturnRewardVIP getBefore() {
        return before;
    }

    public void setBefore(ReturnRewardVIP before) {
        this.before = before;
    }

    public ReturnRewardVIP getNow() {
        return now;
    }

    public void setNow(ReturnRewardVIP now) {
        this.now = now;
    }
}
