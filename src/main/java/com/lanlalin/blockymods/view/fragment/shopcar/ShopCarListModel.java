/*
 * Feeds the cart rows from a list already in memory. Loading reports the stored list straight back
 * as a success, and each element is wrapped in a ShopCarItemViewModel bound to the
 * item_shop_car_view layout. ShopCarViewModel passes in the same list object that it prices.
 */
package com.lanlalin.blockymods.view.fragment.shopcar;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class ShopCarListModel extends DataListModel {

    private List<ShopDecorationInfo> items;

    @Override
    public ListItemViewModel getItemViewModel(Object o) {
        return createItemViewModel((ShopDecorationInfo) o);
    }

    public ShopCarListModel(Context context, int emptyTextResId, List<ShopDecorationInfo> items) {
        super(context, emptyTextResId);
        this.items = items;
    }

    /**
     * No request is made here: the listener receives the same list reference that was given to the
     * constructor.
     */
    @Override
    public void onLoad(OnResponseListener onResponseListener) {
        onResponseListener.onSuccess(items);
    }

    @Override
    public void onBind(ItemView itemView, int i, ListItemViewModel listItemViewModel) {
        itemView.set(BR.ShopCarItemViewModel, R.layout.item_shop_car_view);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<ShopDecorationInfo> createItemViewModel(ShopDecorationInfo decorationInfo) {
        return new ShopCarItemViewModel(context, decorationInfo);
    }
}
