/*
 * Wraps one reward history entry for a list row; getRewardHistory hands the entry to the row
 * layout through the base class's getItem.
 */
package com.lanlalin.blockymods.campaign.christmas.history;

import android.content.Context;

import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasRewardHistory;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;

public class RewardHistoryItemViewModel extends ListItemViewModel<ChristmasRewardHistory> {

    public RewardHistoryItemViewModel(Context context, ChristmasRewardHistory item) {
        super(context, item);
    }

    public ChristmasRewardHistory getRewardHistory() {
        return super.getItem();
    }
}
