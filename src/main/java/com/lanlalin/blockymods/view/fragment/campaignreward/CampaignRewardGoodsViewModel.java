package com.lanlalin.blockymods.view.fragment.campaignreward;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;

/**
 * One reward picture of a rank reward row.
 */
public class CampaignRewardGoodsViewModel extends ListItemViewModel<String> {

    public CampaignRewardGoodsViewModel(Context context, String goodsPic) {
        super(context, goodsPic);
    }
}
