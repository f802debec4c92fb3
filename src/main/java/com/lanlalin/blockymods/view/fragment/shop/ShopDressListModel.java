/*
 * Turns the raw objects of one shop page into rows: each one is cast to ShopDecorationInfo,
 * wrapped in a ShopItemViewModel, and bound to the item_dress_shop layout through the ViewModel
 * binding variable. The DataListModel base receives the context and the empty-text resource. The
 * page index and type are kept alongside.
 */
package com.lanlalin.blockymods.view.fragment.shop;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import me.tatarka.bindingcollectionadapter.ItemView;

public class ShopDressListModel extends DataListModel {

    private int pageIndex;
    private int pageType;

    /**
     * The cast expects the list to hold only ShopDecorationInfo objects, and any other type throws
     * ClassCastException.
     */
    @Override
    public ListItemViewModel getItemViewModel(Object o) {
        return createItemViewModel((ShopDecorationInfo) o);
    }

    public ShopDressListModel(Context context, int emptyTextResId, int pageIndex, int pageType) {
        super(context, emptyTextResId);
        this.pageIndex = pageIndex;
        this.pageType = pageType;
    }

    @Override
    public void onLoad(OnResponseListener onResponseListener) {
    }

    @Override
    public void onBind(ItemView itemView, int i, ListItemViewModel listItemViewModel) {
        itemView.set(BR.ViewModel, R.layout.item_dress_shop);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<ShopDecorationInfo> createItemViewModel(ShopDecorationInfo decorationInfo) {
        return new ShopItemViewModel(context, decorationInfo);
    }
}
