/*
 * Supplies the campaign history list. onLoad hands the caller's listener straight to
 * ActivityWebApi.getCampaignHistory, so results and errors reach it without the toast, front row
 * or refresh messages the game list adds. Every entry becomes a CampaignHistoryViewModel bound to
 * the single history item layout.
 */
package com.lanlalin.blockymods.view.fragment.campaignhistory;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.CampaignHistory;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import me.tatarka.bindingcollectionadapter.ItemView;

public class CampaignHistoryListModel extends DataListModel {

    @Override
    public ListItemViewModel getItemViewModel(Object object) {
        // Each loaded object must be a CampaignHistory, or this cast throws ClassCastException.
        return createItemViewModel((CampaignHistory) object);
    }

    public CampaignHistoryListModel(Context context, int emptyTipResId) {
        super(context, emptyTipResId);
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel itemViewModel) {
        itemBinding.set(BR.CampaignHistoryItemViewModel, R.layout.item_campaign_history);
    }

    @Override
    public int getViewTypeCount() {
        // One view type, matching the single layout that onBind always sets.
        return 1;
    }

    public ListItemViewModel<CampaignHistory> createItemViewModel(CampaignHistory campaignHistory) {
        return new CampaignHistoryViewModel(context, campaignHistory);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        ActivityWebApi.getCampaignHistory(context, listener);
    }

}
