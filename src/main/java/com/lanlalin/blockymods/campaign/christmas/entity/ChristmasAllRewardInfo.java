/*
 * Pairs one level number with a free reward and a paid reward, all set together by the constructor
 * and read back through plain getters and setters, while getStringLevel turns the level into
 * display text through the app's string resources.
 */
package com.lanlalin.blockymods.campaign.christmas.entity;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;

public class ChristmasAllRewardInfo {

    /**
     * The 0 default is always overwritten, because the only constructor assigns level.
     */
    private int level = 0;
    private ChristmasRewardInfo freeReward;
    private ChristmasRewardInfo payReward;

    public ChristmasAllRewardInfo(int level,ChristmasRewardInfo freeReward,ChristmasRewardInfo payReward){
        this.level = level;
        this.freeReward = freeReward;
        this.payReward = payReward;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Needs App.getContext() to be available; the level is the format argument to
     * christmas_buy_upgrade_lv.
     */
    public String getStringLevel() {
        return App.getContext().getString(R.string.christmas_buy_upgrade_lv,level);
    }

    public ChristmasRewardInfo getFreeReward() {
        return freeReward;
    }

    public void setFreeReward(ChristmasRewardInfo freeReward) {
        this.freeReward = freeReward;
    }

    public ChristmasRewardInfo getPayReward() {
        return payReward;
    }

    public void setPayReward(ChristmasRewardInfo payReward) {
        this.payReward = payReward;
    }
}
