/*
 * Shows the fixed picture list of one reward row. onLoad hands the list given to the constructor
 * straight to the listener without any request, and each picture string becomes a
 * CampaignRewardGoodsViewModel bound to item_campaign_integral_reward_goods.
 */
package com.lanlalin.blockymods.view.fragment.campaignreward;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

public class CampaignRewardGoodsListModel extends DataListModel {

    private List<String> goods;

    public CampaignRewardGoodsListModel(Context context, int emptyTextId, List<String> goods) {
        super(context, emptyTextId);
        this.goods = goods;
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int position, ListItemViewModel item) {
        itemBinding.set(BR.CampaignRankRewardGoodsItemViewModel, R.layout.item_campaign_integral_reward_goods);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((String) item);
    }

    public ListItemViewModel<String> createItemViewModel(String goodsPic) {
        return new CampaignRewardGoodsViewModel(context, goodsPic);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        // Every load, a refresh included, reports the same list reference that was held since
        // construction.
        listener.onSuccess(goods);
    }
}
