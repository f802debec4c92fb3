/*
 * View model for one activity's task dialog. It builds an ActivityTaskListModel from the
 * activity's id, title, content, type and the shared red-point map, and exposes a separate layout
 * object for the integral reward list. Opening a recharge-type activity also records an analytics
 * event.
 */
package com.lanlalin.blockymods.view.dialog.activity;

import android.content.Context;
import android.databinding.ObservableMap;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.campaignIntegral.CampaignIntegralRewardListLayout;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.tendcloud.tenddata.TCAgent;

public class ActivityTaskDialogViewModel extends ViewModel {

    public ActivityTaskListModel listModel;
    // [RecyclerView] layout of integral reward list
    public CampaignIntegralRewardListLayout campaignModel = new CampaignIntegralRewardListLayout();

    public ActivityTaskDialogViewModel(Context context, String activityId, String activityTitle, String activityContent, String _activityType, ObservableMap<String, Integer> _redPoints) {
        super();

        // The shared map is passed down so that every task row the list model creates updates the
        // same counters.
        listModel = new ActivityTaskListModel(context, R.string.no_data, activityId, activityTitle, activityContent, _activityType, _redPoints);

        // 充值活动的埋点
        if ("recharge".equals(_activityType)) {
            TCAgent.onEvent(context, "topup_gift_time");
        }
    }
}
