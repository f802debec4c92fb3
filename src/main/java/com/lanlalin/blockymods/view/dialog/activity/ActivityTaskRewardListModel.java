/*
 * Shows a task's rewards as a list with one layout and makes no request. The reward list given at
 * construction is returned synchronously from onLoad, and each reward is wrapped in an
 * ActivityTaskRewardViewModel bound to the reward item layout.
 */
package com.lanlalin.blockymods.view.dialog.activity;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ActivityTaskActionReward;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class ActivityTaskRewardListModel extends DataListModel {

    private List<ActivityTaskActionReward> rewards;

    @Override
    public ListItemViewModel getItemViewModel(Object itemData) {
        return createRewardItem((ActivityTaskActionReward) itemData);
    }

    public ActivityTaskRewardListModel(Context context, int emptyTipId, List<ActivityTaskActionReward> rewards) {
        super(context, emptyTipId);
        this.rewards = rewards;
    }

    @Override
    public void onBind(ItemView itemView, int position, ListItemViewModel data) {
        // Every row uses the same layout, which matches the single view type.
        itemView.set(BR.ActivityTaskContentRewardItemViewModel, R.layout.item_activity_task_content_reward);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<ActivityTaskActionReward> createRewardItem(ActivityTaskActionReward data) {
        ListItemViewModel rewardViewModel = new ActivityTaskRewardViewModel(context, data);
        return rewardViewModel;
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        // Delivers the constructor's list as is, so whatever the action carried, including an
        // empty list, is what the list shows.
        listener.onSuccess(rewards);
    }
}
