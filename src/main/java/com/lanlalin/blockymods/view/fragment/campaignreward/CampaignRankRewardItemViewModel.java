/*
 * Wraps one middle row of the reward table. The constructor builds a goods list model over the
 * reward's picture list and a layout for the integral info, then formats the reward info text
 * once. getItem is overridden to return the same stored item, cast to CampaignRankReward.
 */
package com.lanlalin.blockymods.view.fragment.campaignreward;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.CampaignRankReward;
import com.lanlalin.blockymods.view.fragment.campaignIntegral.CampaignIntegralRewardListLayout;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;

public class CampaignRankRewardItemViewModel extends ListItemViewModel {

    public String title = "";
    public ObservableField<String> rewardInfoText = new ObservableField<>("");

    public CampaignIntegralRewardListLayout integralInfo;
    public CampaignRewardGoodsListModel rewardGoodsList;

    @Override
    public Object getItem() {
        return getRewardItem();
    }

    public CampaignRankRewardItemViewModel(Context context, CampaignRankReward reward) {
        super(context, reward);
        integralInfo = new CampaignIntegralRewardListLayout();
        // The goods model makes no request; it only replays this picture list whenever it loads.
        rewardGoodsList = new CampaignRewardGoodsListModel(context, R.string.no_data, reward.getRewardPic());
        updateRewardInfo();
    }

    private void updateRewardInfo() {
        StringBuilder builder = new StringBuilder();
        // Joins the reward info entries with the ideographic comma and puts no separator after the
        // last one: [A, B, C] becomes A、B、C, one entry stays as it is, and an empty list gives an
        // empty string that is still placed into campaign_rank_reward_info.
        int size = ((CampaignRankReward) item).getRewardInfo().size();
        for (int i = 0; i < size; i++) {
            builder.append(((CampaignRankReward) item).getRewardInfo().get(i));
            if (i != size - 1) {
                builder.append("、");
            }
        }
        rewardInfoText.set(context.getString(R.string.campaign_rank_reward_info, builder.toString()));
    }

    public CampaignRankReward getRewardItem() {
        return (CampaignRankReward) super.getItem();
    }

}
