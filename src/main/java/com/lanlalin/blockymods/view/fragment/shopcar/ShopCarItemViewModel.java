package com.lanlalin.blockymods.view.fragment.shopcar;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;

/**
 * Row model for one decoration in the shop car: its info, how long it lasts and whether it is a
 * limited item (item_shop_car_view).
 */
public class ShopCarItemViewModel extends ListItemViewModel<ShopDecorationInfo> {

    public ShopCarItemViewModel(Context context, ShopDecorationInfo decorationInfo) {
        super(context, decorationInfo);
    }

    public ShopDecorationInfo getShopInfo() {
        return item;
    }

    /** Days left for a positive expire, else permanent. */
    public String getExpireText() {
        return item.getExpire() > 0 ? context.getString(R.string.dress_shop_car_time_left, item.getExpire())
                : context.getString(R.string.game_detail_goods_never_expire);
    }

    /** The binding shows it only for a positive quantity. */
    public String getQuantityText() {
        return context.getString(R.string.shop_item_limited);
    }
}
