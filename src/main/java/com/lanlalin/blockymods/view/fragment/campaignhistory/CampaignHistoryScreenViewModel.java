/*
 * Holds the history list model for the history screen, created with campaign_not_history as its
 * empty-list tip.
 */
package com.lanlalin.blockymods.view.fragment.campaignhistory;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.base.viewmodel.ViewModel;

public class CampaignHistoryScreenViewModel extends ViewModel {

    private Context hostContext;
    public CampaignHistoryListModel historyList;

    public CampaignHistoryScreenViewModel(Context context) {
        hostContext = context;
        // The layout reaches this list through the public historyList field.
        historyList = new CampaignHistoryListModel(context, R.string.campaign_not_history);
    }

}
