/*
 * Wraps one history entry for a list row; the entry goes to the base class and is read back
 * through getCampaignHistory.
 */
package com.lanlalin.blockymods.view.fragment.campaignhistory;

import android.content.Context;

import com.lanlalin.blockymods.entity.CampaignHistory;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;

/**
 * One bet of the player's campaign history.
 */
public class CampaignHistoryViewModel extends ListItemViewModel<CampaignHistory> {

    public CampaignHistoryViewModel(Context context, CampaignHistory campaignHistory) {
        super(context, campaignHistory);
    }

    public CampaignHistory getCampaignHistory() {
        // Returns the base class's item, as stored by the constructor.
        return item;
    }
}
