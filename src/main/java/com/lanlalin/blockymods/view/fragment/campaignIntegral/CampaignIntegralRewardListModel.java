/*
 * Supplies one reward tier's list from a list handed in at construction or later through
 * setRewardList, and makes no request of its own. Each entry becomes an item view model that
 * shares the tier's selection map and name. The owning view model sets the list and then sends a
 * refresh message on this model's token.
 */
package com.lanlalin.blockymods.view.fragment.campaignIntegral;

import android.content.Context;
import android.databinding.ObservableMap;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.CampaignRewardList;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class CampaignIntegralRewardListModel extends DataListModel {

    private ObservableMap<String, Long> selectedRewards;

    private List<CampaignRewardList> rewardList;

    private String rewardType;

    public CampaignIntegralRewardListModel(Context context, int emptyViewText,
                                           ObservableMap<String, Long> selectedRewards,
                                           List<CampaignRewardList> rewardList,
                                           String rewardType) {
        super(context, emptyViewText);
        this.selectedRewards = selectedRewards;
        this.rewardList = rewardList;
        this.rewardType = rewardType;
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel listItemViewModel) {
        // Every row uses the same binding variable and item layout, matching the single view type
        // reported below.
        itemBinding.set(BR.CampaignIntegralRewardItemViewModel, R.layout.item_campaign_integral_reward);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<CampaignRewardList> createItemViewModel(CampaignRewardList o) {
        return new CampaignIntegralRewardItemViewModel(context, o, selectedRewards, rewardType);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        // A null or empty list still reports success, with a new empty list, so before a tier's
        // response arrives the list loads nothing instead of failing.
        if (rewardList != null && rewardList.size() != 0) {
            listener.onSuccess(rewardList);
        } else {
            listener.onSuccess(new ArrayList<>());
        }
    }

    public void setRewardList(List<CampaignRewardList> rewardList) {
        this.rewardList = rewardList;
    }

    @Override
    public String getRefreshToken() {
        // Prefixing the tier makes the tokens distinct. For example, primary gives
        // primarytoken.refresh.campaign.integral.reward, so one tier's refresh reaches only its
        // own list.
        return rewardType + "token.refresh.campaign.integral.reward";
    }

    @Override
    public ListItemViewModel getItemViewModel(Object o) {
        return createItemViewModel((CampaignRewardList) o);
    }
}
