/*
 * Builds the list of items recommended with one decoration. onLoad asks
 * ShopRepository.fetchDecorationList for the items tied to the stored decoration id. Each
 * ShopDecorationInfo becomes a ShopItemViewModel, and each row binds to
 * content_shop_recommend_item under BR.ViewModel, with one view type. The empty-text id goes to
 * DataListModel, and getRefreshToken returns "token.refresh.recommend.decoration".
 */
package com.lanlalin.blockymods.view.activity.good;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.blockymods.view.fragment.shop.ShopItemViewModel;
import com.lanlalin.blockymods.web.ShopRepository;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

public class RecommendListModel extends DataListModel {
    private long decorationId;

    @Override
    public ListItemViewModel getItemViewModel(Object o) {
        // Each list item must be a ShopDecorationInfo, and any other type throws
        // ClassCastException here.
        return createItemViewModel((ShopDecorationInfo) o);
    }

    RecommendListModel(Context context, long decorationId, int emptyTextId) {
        super(context, emptyTextId);
        this.decorationId = decorationId;
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int position, ListItemViewModel item) {
        itemBinding.set(BR.ViewModel, R.layout.content_shop_recommend_item);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<ShopDecorationInfo> createItemViewModel(ShopDecorationInfo o) {
        return new ShopItemViewModel(context, o);
    }

    @Override
    public void onLoad(OnResponseListener responseListener) {
        ShopRepository.fetchDecorationList(context, decorationId, responseListener);
    }

    @Override
    public String getRefreshToken() {
        return "token.refresh.recommend.decoration";
    }
}
