/*
 * Feeds the reward history list. onLoad asks the activity web API for the history and passes the
 * caller's response listener through unchanged, and each loaded item is wrapped in a
 * RewardHistoryItemViewModel. Every row uses a single view type and binds item_christmas_history
 * under the ChristmasHistoryItemViewModel variable, whatever the position. The empty-text resource
 * goes to the base list model.
 */
package com.lanlalin.blockymods.campaign.christmas.history;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasRewardHistory;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import me.tatarka.bindingcollectionadapter.ItemView;

public class RewardHistoryListModel extends DataListModel {

    public RewardHistoryListModel(Context context, int emptyTextResId) {
        super(context, emptyTextResId);
    }

    @Override
    public void onLoad(OnResponseListener onResponseListener) {
        ActivityWebApi.getChristmasRewardHistory(context, onResponseListener);
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        // Casts each raw item, so the loader must return ChristmasRewardHistory objects or the
        // cast throws.
        return createItemViewModel((ChristmasRewardHistory) item);
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel itemViewModel) {
        itemBinding.set(BR.ChristmasHistoryItemViewModel, R.layout.item_christmas_history);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<ChristmasRewardHistory> createItemViewModel(ChristmasRewardHistory item) {
        return new RewardHistoryItemViewModel(context, item);
    }
}
