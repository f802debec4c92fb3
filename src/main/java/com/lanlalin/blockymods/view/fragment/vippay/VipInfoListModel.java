/*
 * Serves a fixed list: onLoad hands the given items straight to the listener, each item is wrapped
 * in a plain ListItemViewModel, and every row is bound to item_vip_pay under one binding variable.
 * R.string.no_data is passed to the base class with the context.
 */
package com.lanlalin.blockymods.view.fragment.vippay;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

/**
 * Rows of a VIP pay page; makes no request and answers the list it was given.
 */
public class VipInfoListModel extends DataListModel<Object> {

    private final List<Object> items;

    public VipInfoListModel(Context context, List<Object> items) {
        super(context, R.string.no_data);
        // Stored as given with no copy, so onLoad returns this same list on every load.
        this.items = items;
    }

    @Override
    public ListItemViewModel<Object> getItemViewModel(Object item) {
        return new ListItemViewModel<>(context, item);
    }

    @Override
    public void onBind(ItemView itemView, int position, ListItemViewModel<Object> item) {
        // Every row gets the same layout and variable, which matches getViewTypeCount returning 1.
        itemView.set(BR.VipPayItemViewModel, R.layout.item_vip_pay);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onLoad(OnResponseListener<List<Object>> listener) {
        // Answers at once and never calls onError, so a reload always yields the same items.
        listener.onSuccess(items);
    }
}
