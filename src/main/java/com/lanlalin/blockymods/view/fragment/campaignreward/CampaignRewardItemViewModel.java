/*
 * Wraps a reward entry for the list's top row and gives it a command that opens the points ranking
 * page.
 */
package com.lanlalin.blockymods.view.fragment.campaignreward;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.CampaignRankReward;
import com.lanlalin.blockymods.view.fragment.campaignrank.CampaignIntegralRankFragment;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.TemplateUtils;

/**
 * Top row of the rank reward list: the player's rank, and a button to the points ranking.
 */
public class CampaignRewardItemViewModel extends ListItemViewModel<CampaignRankReward> {

    /**
     * Each run starts the template screen with the ranking fragment, using the campaign_integral
     * string as its title and the context stored by the base constructor.
     */
    public ReplyCommand clickCommand = new ReplyCommand(() -> TemplateUtils.startTemplate(context,
            CampaignIntegralRankFragment.class, context.getString(R.string.campaign_integral)));

    public CampaignRewardItemViewModel(Context context, CampaignRankReward reward) {
        super(context, reward);
    }
}
