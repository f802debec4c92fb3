/*
 * A list item view model holding one ChristmasRewardInfo. getItem returns the same object as
 * getRewardInfo, which casts what the base class stores, so callers of either method receive the
 * typed reward.
 */
package com.lanlalin.blockymods.campaign.christmas.viewmodel.upgrade;

import android.content.Context;

import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasRewardInfo;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;

public class RewardItemViewModel extends ListItemViewModel {

    public RewardItemViewModel(Context context, ChristmasRewardInfo rewardInfo) {
        super(context, rewardInfo);
    }

    public ChristmasRewardInfo getRewardInfo() {
        return (ChristmasRewardInfo)super.getItem();
    }

    @Override
    public Object getItem() {
        return getRewardInfo();
    }
}
