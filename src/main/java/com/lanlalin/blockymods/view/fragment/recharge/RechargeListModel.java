/*
 * Supplies the recharge product list. Each ProductEntity becomes a RechargeItemViewModel on one
 * layout, and three tokens let other code replace, insert into or remove from the list by message.
 * A load first reports the cached products when the list is still empty, then always fetches from
 * the server, stores the result in the cache and reports it. A listener can therefore receive
 * onSuccess twice in one load.
 */
package com.lanlalin.blockymods.view.fragment.recharge;

import android.content.Context;

import com.lanlalin.blockymods.AdsChannelController;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ProductEntity;
import com.lanlalin.blockymods.utils.LocalDataCache;
import com.lanlalin.blockymods.web.PaymentRepository;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class RechargeListModel extends DataListModel {

    @Override
    public ListItemViewModel getItemViewModel(Object object) {
        return newItemViewModel((ProductEntity) object);
    }

    public RechargeListModel(Context context, int emptyViewId) {
        super(context, emptyViewId);
    }

    @Override
    public void onBind(ItemView binder, int position, ListItemViewModel item) {
        binder.set(BR.RechargeItemViewModel, R.layout.item_recharge_view);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<ProductEntity> newItemViewModel(ProductEntity product) {
        return new RechargeItemViewModel(context, product);
    }


    @Override
    public String getReplaceToken() {
        return "token.replace.product.list";
    }

    @Override
    public String getInsertToken() {
        return "token.insert.product.list";
    }

    @Override
    public String getRemoveToken() {
        return "token.remove.product.list";
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        // The cache is shown only while the list has no data; later reloads wait for the server.
        if (getData().isEmpty()) {
            List<ProductEntity> list = new ArrayList<>(LocalDataCache.getInstance().getProductList());
            // An empty cache reports nothing here, so the server reply becomes the first result.
            if (!list.isEmpty()) {
                // The cached copy drops a leading free item when isShowIronAds returns false. The
                // server list is passed through unchanged.
                if (list.get(0).isFree() && !AdsChannelController.newInstance().isShowIronAds(context, AdsChannelController.newInstance().MAIN_CAN_VIEW_ADS_COUNT, 5)) {
                    // The removal works on a copy, so the list held by LocalDataCache keeps its
                    // free item.
                    list.remove(0);
                }
                listener.onSuccess(list);
            }
        }

        // Runs on every load, including after cached data has already been reported.
        PaymentRepository.fetchProducts(context, new OnResponseListener<List<ProductEntity>>() {
            @Override
            public void onSuccess(List<ProductEntity> result) {
                onProductsLoaded(result);
            }

            public void onProductsLoaded(List<ProductEntity> result) {
                setResourcePics(result);
                // Saved after setResourcePics, so the list passed to the cache already carries the
                // picture names.
                LocalDataCache.getInstance().saveProductList(result);
                listener.onSuccess(result);
            }

            @Override
            public void onError(int code, String message) {
                // Errors go to the listener unchanged, even when cached data is already on screen.
                listener.onError(code, message);
            }

            @Override
            public void onServerError(int code) {
                listener.onServerError(code);
            }
        });
    }

    private void setResourcePics(List<ProductEntity> list) {
        // Free items keep their own picture; each paid item gets a name built from its id, so id 3
        // gives ic_diamond_3.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (!list.get(i).isFree())
                list.get(i).setResourcePic("ic_diamond_" + list.get(i).getId());
        }
    }
}
