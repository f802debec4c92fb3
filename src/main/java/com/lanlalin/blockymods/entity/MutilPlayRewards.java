/*
 * Holds the result of a multi-draw: the list of single rewards won and the user's lucky value
 * after claiming. It is a plain holder with getters and setters and no checks.
 */
package com.lanlalin.blockymods.entity;

import java.util.List;

public class MutilPlayRewards {

    private List<SinglePlayReward> drawList;//奖励列表
    private int userLuckyValue;//领奖后的幸运值

    public int getUserLuckyValue() {
        return userLuckyValue;
    }

    public void setUserLuckyValue(int userLuckyValue) {
        this.userLuckyValue = userLuckyValue;
    }

    public List<SinglePlayReward> getDrawList() {
        return drawList;
    }

    public void setDrawList(List<SinglePlayReward> drawList) {
        this.drawList = drawList;
    }
}
