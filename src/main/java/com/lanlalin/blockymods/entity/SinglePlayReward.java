/*
 * Describes one reward from a draw: its id, type, name and picture, the lucky-value change, and
 * the user's lucky value afterwards. A transform flag goes with two ReturnRewardVIP snapshots that
 * hold the reward's display data before and after conversion. It has getters and setters only.
 */
package com.lanlalin.blockymods.entity;

public class SinglePlayReward {

    private int rewardId;//奖励id
    private String rewardType;//奖励类型
	private String rewardName;//奖励名称
	private String pic;//奖励图片
    private int userLuckyValue;//领奖后的幸运值
    /**
     * isTransform is a plain int. Nothing here ties its value to whether before and now are set,
     * so callers must check the snapshots for null themselves.
     */
    private int isTransform;//是否转换
    private int luckyValue;//变更的幸运值
	//转换前的显示数据
	private ReturnRewardVIP before;
    //转换后的显示数据
	private ReturnRewardVIP now;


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

    public int getUserLuckyValue() {
        return userLuckyValue;
    }

    public void setUserLuckyValue(int userLuckyValue) {
        this.userLuckyValue = userLuckyValue;
    }

    public int getIsTransform() {
        return isTransform;
    }

    public void setIsTransform(int isTransform) {
        this.isTransform = isTransform;
    }

    public int getLuckyValue() {
        return luckyValue;
    }

    public void setLuckyValue(int luckyValue) {
        this.luckyValue = luckyValue;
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
