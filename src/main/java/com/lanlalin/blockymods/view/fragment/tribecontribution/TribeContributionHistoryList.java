/*
 * Supplies the paged list of past donations. The page base calls onLoad with a start offset and
 * page size, and onLoad forwards them to TribeRequests.getDonationHistory. getItemViewModel then
 * wraps each returned TribeDonationHistory in a TribeContributionItemViewModel. Every row uses one
 * binding variable and one layout, so getViewTypeCount reports a single type.
 */
package com.lanlalin.blockymods.view.fragment.tribecontribution;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeDonationHistory;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;

/**
 * Paged donation history. Its refresh token matches the RefreshMsg that
 * TribeContributionScreenViewModel sends after each successful donation.
 */
public class TribeContributionHistoryList extends PageListModel {

    public TribeContributionHistoryList(Context context, int emptyViewTip) {
        super(context, emptyViewTip);
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int position, ListItemViewModel item) {
        itemBinding.set(BR.TribeContributionHistoryItemViewModel, R.layout.item_tribe_contribution_history);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        // Loaded items must be TribeDonationHistory; anything else fails this cast.
        return createItemViewModel((TribeDonationHistory) item);
    }

    public ListItemViewModel<TribeDonationHistory> createItemViewModel(TribeDonationHistory item) {
        return new TribeContributionItemViewModel(context, item);
    }

    @Override
    public void onLoad(int start, int pageSize, OnResponseListener listener) {
        // The listener is passed through unchanged, so the base class receives the raw response
        // and handles paging itself.
        TribeRequests.getDonationHistory(context, start, pageSize, listener);
    }

    @Override
    public String getRefreshToken() {
        return "token.tribe.contribution";
    }
}
