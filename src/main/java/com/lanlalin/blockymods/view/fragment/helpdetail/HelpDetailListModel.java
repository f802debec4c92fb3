/*
 * Feeds a fixed list of HelpDetailInfo entries to the DataListModel base. onLoad reports the
 * stored list as an immediate success, getItemViewModel wraps each entry in a
 * HelpDetailItemViewModel, and onBind gives every row the same layout.
 */
package com.lanlalin.blockymods.view.fragment.helpdetail;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.HelpDetailInfo;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class HelpDetailListModel extends DataListModel {

    private List<HelpDetailInfo> items;

    public HelpDetailListModel(Context context, int emptyLayout, List<HelpDetailInfo> items) {
        super(context, emptyLayout);
        this.items = items;
    }

    /**
     * Every position binds item_help_detail through the HelpDetailItemViewModel binding variable,
     * which matches the view type count of 1.
     */
    @Override
    public void onBind(ItemView itemView, int i, ListItemViewModel viewModel) {
        itemView.set(BR.HelpDetailItemViewModel, R.layout.item_help_detail);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        listener.onSuccess(this.items);
    }

    /**
     * Items must be HelpDetailInfo; anything else fails the cast with a ClassCastException.
     */
    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((HelpDetailInfo) item);
    }

    public ListItemViewModel<HelpDetailInfo> createItemViewModel(HelpDetailInfo item) {
        return new HelpDetailItemViewModel(context, item);
    }
}
