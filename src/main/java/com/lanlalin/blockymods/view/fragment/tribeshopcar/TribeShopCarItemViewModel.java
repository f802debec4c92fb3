package com.lanlalin.blockymods.view.fragment.tribeshopcar;

import android.content.Context;

import com.lanlalin.blockymods.entity.TribeShopPageList;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;

/**
 * Row model for one decoration in the tribe shop car.
 */
public class TribeShopCarItemViewModel extends ListItemViewModel<TribeShopPageList> {

    public TribeShopCarItemViewModel(Context context, TribeShopPageList goods) {
        super(context, goods);
    }
}
