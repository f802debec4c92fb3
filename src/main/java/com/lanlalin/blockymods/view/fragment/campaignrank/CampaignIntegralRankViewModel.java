/*
 * Holds what the rank screen binds to: a layout provider for the list container, and a
 * CampaignRankListModel that loads rank pages and shows the tribe_rank_not text when the list is
 * empty.
 */
package com.lanlalin.blockymods.view.fragment.campaignrank;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.base.viewmodel.ViewModel;

public class CampaignIntegralRankViewModel extends ViewModel {

    public CampaignPageListLayout itemLayout;
    private Context context;
    public CampaignRankListModel listModel;

    public CampaignIntegralRankViewModel(Context context) {
        this.itemLayout = new CampaignPageListLayout();
        this.context = context;
        listModel = new CampaignRankListModel(context, R.string.tribe_rank_not);
    }

}
