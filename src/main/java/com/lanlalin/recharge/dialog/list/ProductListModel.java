/*
 * Supplies the recharge product list: each product becomes a ProductItemViewModel shown with one
 * row layout, and onLoad fills the list. When the list is still empty, onLoad first delivers the
 * copy that ProductListCallback cached. It then always asks the server, whose result reaches the
 * same listener through ProductListCallback.
 */
package com.lanlalin.recharge.dialog.list;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.common.BR;
import com.lanlalin.game.R;
import com.lanlalin.blockymods.entity.ProductEntity;
import com.lanlalin.recharge.web.RechargeApi;

import java.lang.reflect.Type;
import java.util.List;

public class ProductListModel extends DataListModel {

    @Override
    public ListItemViewModel getItemViewModel(Object item_o) {
        return createItemViewModel((ProductEntity) item_o);
    }

    public ProductListModel(Context context, int errId) {
        super(context, errId);
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int position, ListItemViewModel item) {
        itemBinding.set(BR.RechargeShopItemViewModel, R.layout.item_recharge_shop);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<ProductEntity> createItemViewModel(ProductEntity item) {
        return new ProductItemViewModel(context, item);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        // The cache is read only while the list is empty; a reload that already has data skips it.
        if (getData().isEmpty()) {
            Gson gson = new Gson();
            String data = SharedUtils.getString(context, "backup.product.info");
            Type type = new TypeToken<List<ProductEntity>>(){}.getType();
            // fromJson returns null when nothing is cached, which the null check below covers.
            List<ProductEntity> products = gson.fromJson(data, type);
            if (products != null && products.size() > 0) {
                // Only the first item is checked: a free product at the head is dropped, e.g.
                // [free, A, B] gives [A, B].
                if (products.get(0).isFree()) {
                    products.remove(0);
                }
                listener.onSuccess(products);
            }
        }
        // Runs even after a cache hit, so the listener can get onSuccess twice: cached data first,
        // then the server's.
        RechargeApi.loadProducts(context, new ProductListCallback(this, listener));
    }

}
