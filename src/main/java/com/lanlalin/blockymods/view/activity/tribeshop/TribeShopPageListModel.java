/*
 * Supplies the paged list of shop goods for one tribe. onLoad fetches each page through
 * TribeRequests.getTribeShopPage, and each loaded TribeShopPageList is wrapped in a
 * TribeShopItemViewModel that shares the three selection maps, so taps on any page update one
 * selection. The refresh token is the same one TribeShopActivity's receiver posts a RefreshMsg
 * under.
 */
package com.lanlalin.blockymods.view.activity.tribeshop;

import android.content.Context;
import android.databinding.ObservableMap;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeShopPageList;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;

import me.tatarka.bindingcollectionadapter.ItemView;

public class TribeShopPageListModel extends PageListModel<TribeShopPageList> {

    private long tribeId;
    private ObservableMap<Long, String> resourceIdMap;
    private ObservableMap<Long, String> iconUrlMap;
    private ObservableMap<Long, TribeShopPageList> goodsMap;

    public TribeShopPageListModel(Context context, int pageSize,
                                  long tribeId,
                                  ObservableMap<Long, String> resourceIdMap,
                                  ObservableMap<Long, String> iconUrlMap,
                                  ObservableMap<Long, TribeShopPageList> goodsMap) {
        super(context, pageSize);
        this.tribeId = tribeId;
        this.resourceIdMap = resourceIdMap;
        this.iconUrlMap = iconUrlMap;
        this.goodsMap = goodsMap;
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        itemBinding.set(BR.TribeShopPageItemViewModel, R.layout.item_tribe_shop);
    }

    @Override
    public int getViewTypeCount() {
        // One view type, because onBind gives every row the same layout and binding variable.
        return 1;
    }

    @Override
    public ListItemViewModel<TribeShopPageList> getItemViewModel(TribeShopPageList item) {

        return new TribeShopItemViewModel(context,
                item,
                resourceIdMap,
                iconUrlMap,
                goodsMap);
    }

    @Override
    public void onLoad(int page, final int pageSize, OnResponseListener responseListener) {
        // page and pageSize come from PageListModel, and the listener gets the server response.
        TribeRequests.getTribeShopPage(context, tribeId, page, pageSize, responseListener);
    }

    @Override
    public String getRefreshToken() {
        return "token.tribe.shop.list";
    }
}
