/*
 * Feeds the cart's goods to a data-driven list. onLoad answers at once with the list given at
 * construction, and createItemViewModel wraps each entry in a TribeShopCarItemViewModel.
 */
package com.lanlalin.blockymods.view.fragment.tribeshopcar;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeShopPageList;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class TribeShopCarListModel extends DataListModel{

    private List<TribeShopPageList> goods;

    @Override
    public ListItemViewModel getItemViewModel(Object o) {
        return createItemViewModel((TribeShopPageList) o);
    }

    public TribeShopCarListModel(Context context, int emptyStringId, List<TribeShopPageList> goods) {
        super(context, emptyStringId);
        this.goods = goods;
    }

    @Override
    public void onBind(ItemView tribeShopListDataBinding, int i, ListItemViewModel listItemViewModel) {
        // Every row uses the same binding variable and layout, whatever its position, which
        // matches the single view type reported below.
        tribeShopListDataBinding.set(BR.TribeShopCarItemViewModel, R.layout.item_tribe_shop_car_view);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<TribeShopPageList> createItemViewModel(TribeShopPageList o) {
        return new TribeShopCarItemViewModel(context, o);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        // Makes no network call. Each load delivers the same list reference, so it shows whatever
        // that list holds at that moment.
        listener.onSuccess(goods);
    }
}
