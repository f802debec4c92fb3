/*
 * Wraps one ranking entry for a list row, only storing it in the base class through the
 * constructor.
 */
package com.lanlalin.blockymods.view.fragment.campaignrank;

import android.content.Context;

import com.lanlalin.blockymods.entity.CampaignRank;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;

/**
 * One row of the points ranking.
 */
public class CampaignRankViewModel extends ListItemViewModel<CampaignRank> {

    public CampaignRankViewModel(Context context, CampaignRank rank) {
        super(context, rank);
    }
}
