/*
 * Wraps one ActivityTaskActionReward as a list item so the reward row layout can read it through
 * getReward.
 */
package com.lanlalin.blockymods.view.dialog.activity;

import android.content.Context;

import com.lanlalin.blockymods.entity.ActivityTaskActionReward;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;

public class ActivityTaskRewardViewModel extends ListItemViewModel<ActivityTaskActionReward> {

    public ActivityTaskRewardViewModel(Context context, ActivityTaskActionReward reward) {
        super(context, reward);
    }

    public ActivityTaskActionReward getReward() {
        return super.getItem();
    }
}
