/*
 * Wraps the reward entry for the list's final row, storing it in the base class with no logic of
 * its own.
 */
package com.lanlalin.blockymods.view.fragment.campaignreward;

import android.content.Context;

import com.lanlalin.blockymods.entity.CampaignRankReward;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;

/**
 * Last row of the rank reward list.
 */
public class CampaignRewardBottomViewModel extends ListItemViewModel<CampaignRankReward> {

    public CampaignRewardBottomViewModel(Context context, CampaignRankReward reward) {
        super(context, reward);
    }
}
