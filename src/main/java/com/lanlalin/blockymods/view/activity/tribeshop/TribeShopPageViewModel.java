package com.lanlalin.blockymods.view.activity.tribeshop;

import android.content.Context;
import android.databinding.ObservableMap;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeShopPageList;
import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * One page of the tribe shop: the decorations of one kind (typeId), sharing the shop's selection
 * maps with every other page.
 */
public class TribeShopPageViewModel extends ViewModel {

    public TribeShopPageListModel listModel;

    public TribeShopPageViewModel(Context context, long typeId,
                                  ObservableMap<Long, String> resourceIdMap,
                                  ObservableMap<Long, String> iconUrlMap,
                                  ObservableMap<Long, TribeShopPageList> goodsMap) {
        super(context);
        listModel = new TribeShopPageListModel(context, R.string.tribe_not_goods, typeId, resourceIdMap, iconUrlMap, goodsMap);
    }
}
