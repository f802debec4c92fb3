/*
 * Feeds a fixed reward list into the shared DataListModel flow without any request. onLoad hands
 * the stored list straight to the listener, getItemViewModel wraps each element in a
 * FirstTopUpItemViewModel, and onBind binds every row to one item layout.
 */
package com.lanlalin.blockymods.view.dialog.firsttopup;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.FirstTopUpList;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class FirstTopUpRewardListModel extends DataListModel {

    private List<FirstTopUpList> rewards;

    public FirstTopUpRewardListModel(Context context, int emptyResId,List<FirstTopUpList> rewards) {
        super(context, emptyResId);
        this.rewards = rewards;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        // Items must be FirstTopUpList; any other type fails this cast.
        return createItemViewModel((FirstTopUpList) item);
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        itemBinding.set(BR.FirstTopUpItemViewModel, R.layout.dialog_item_first_top_reward);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<FirstTopUpList> createItemViewModel(FirstTopUpList item) {
        return new FirstTopUpItemViewModel(context, item);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        // The list from the constructor is passed through unchanged and synchronously, so loading
        // always succeeds.
        listener.onSuccess(rewards);
    }
}
