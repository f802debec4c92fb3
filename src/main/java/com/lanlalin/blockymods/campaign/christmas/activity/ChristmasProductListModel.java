/*
 * DataListModel source for the Christmas gift product list, with one view type bound to
 * item_christmas_product. onLoad fetches the products and stamps each with its list position,
 * which ChristmasProductItemViewModel uses for tracking. It then broadcasts the remaining time on
 * "christmas.time.down" and hands the products to the DataListModel listener. Errors are shown
 * through ChristmasErrorHandler and also passed to that listener.
 */
package com.lanlalin.blockymods.campaign.christmas.activity;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasProduct;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasProductInfo;
import com.lanlalin.blockymods.campaign.christmas.web.error.ChristmasErrorHandler;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import me.tatarka.bindingcollectionadapter.ItemView;

public class ChristmasProductListModel extends DataListModel {


    public ChristmasProductListModel(Context context, int pageSize) {
        super(context, pageSize);
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel itemViewModel) {
        itemBinding.set(BR.ChristmasProductItemViewModel, R.layout.item_christmas_product);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        // Items are assumed to be ChristmasProductInfo, and any other type fails the cast.
        return createItemViewModel((ChristmasProductInfo) item);
    }

    public ListItemViewModel<ChristmasProductInfo> createItemViewModel(ChristmasProductInfo item) {
        return new ChristmasProductItemViewModel(context, item);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        ActivityWebApi.getChristmasProduct(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                applyProducts((ChristmasProduct) o);
            }

            public void applyProducts(ChristmasProduct data) {
                // A null response calls no listener method, so the list's load gets neither
                // success nor error.
                if (data != null) {
                    for (int i = 0; i < data.getProducts().size(); i++) {
                        ((ChristmasProductInfo) data.getProducts().get(i)).setPosition(i);
                    }
                    // The remaining time is broadcast on each successful load, before the listener
                    // receives the products.
                    Messenger.getDefault().send(data.getRemainTime(), "christmas.time.down");
                    listener.onSuccess(data.getProducts());
                }
            }

            @Override
            public void onError(int code, String message) {
                ChristmasErrorHandler.showError(context, code);
                listener.onError(code, message);
            }

            @Override
            public void onServerError(int code) {
                ChristmasErrorHandler.showHttpError(context, code);
                listener.onServerError(code);
            }
        });
    }

    /**
     * The token DataListModel uses as this list's refresh key.
     */
    @Override
    public String getRefreshToken() {
        return "token.christmas.refresh.product";
    }
}
