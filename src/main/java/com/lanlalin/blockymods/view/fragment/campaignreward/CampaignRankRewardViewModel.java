/*
 * Holds the rank reward page's state: the list model gets the timeLeft field, and every change to
 * that field makes a callback rebuild titleText from the formatted duration.
 */
package com.lanlalin.blockymods.view.fragment.campaignreward;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskListLayout;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.utils.DateUtils;

/**
 * Rank rewards page: the rewards by rank, under the time left in the campaign (set by the list
 * when the server answers).
 */
public class CampaignRankRewardViewModel extends ViewModel {

    public ObservableField<Long> timeLeft = new ObservableField<>(0L);
    /**
     * Starts empty and is filled only after the first change to timeLeft, since the initial 0
     * fires no callback.
     */
    public ObservableField<String> titleText = new ObservableField<>("");
    public TribeTaskListLayout listLayout = new TribeTaskListLayout();
    public CampaignRankRewardListModel listModel;

    public CampaignRankRewardViewModel(Context context) {
        super(context);
        // Registered before the list model is created, so a value the list sets during its
        // creation already updates the title.
        timeLeft.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                titleText.set(context.getString(R.string.campaign_down_time, DateUtils.DayFormatDuring(timeLeft.get())));
            }
        });
        listModel = new CampaignRankRewardListModel(context, R.string.no_data, timeLeft);
    }
}
