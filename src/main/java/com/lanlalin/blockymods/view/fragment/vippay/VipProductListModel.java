/*
 * Loads the products of one VIP level. onLoad asks PaymentRepository for the VIP products, keeps
 * those whose level matches this model's and hands them on, while errors pass through unchanged.
 * Each kept product is wrapped in a RechargeItemViewModel and bound to item_vip_product_pay, with
 * a single view type.
 */
package com.lanlalin.blockymods.view.fragment.vippay;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ProductEntity;
import com.lanlalin.blockymods.entity.VipProductResponse;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeItemViewModel;
import com.lanlalin.blockymods.view.widget.VipRadioGroup;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.blockymods.web.PaymentRepository;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

/**
 * The VIP products of one level, each a row with its price; tapping a row opens the pay screen
 * (as a recharge row does).
 */
public class VipProductListModel extends DataListModel<ProductEntity> {

    /**
     * Fixed for the model's lifetime; it decides which products survive the filter in onLoad.
     */
    private final VipRadioGroup.Level level;

    public VipProductListModel(Context context, VipRadioGroup.Level level) {
        super(context, R.string.no_data);
        this.level = level;
    }

    @Override
    public ListItemViewModel<ProductEntity> getItemViewModel(ProductEntity item) {
        return new RechargeItemViewModel(context, item);
    }

    @Override
    public void onBind(ItemView itemView, int position, ListItemViewModel<ProductEntity> item) {
        itemView.set(BR.VipProductPayItemViewModel, R.layout.item_vip_product_pay);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onLoad(OnResponseListener<List<ProductEntity>> listener) {
        // Each load fetches the whole product set, and filtering happens in the callback.
        PaymentRepository.fetchVipProducts(context, new OnResponseListener<VipProductResponse>() {
            @Override
            public void onSuccess(VipProductResponse response) {
                List<ProductEntity> products = new ArrayList<>();
                for (ProductEntity product : response.getProducts()) {
                    // Product levels count from 1 while Level.position counts from 0: position 0
                    // keeps products with level 1, and position 2 keeps level 3. A product whose
                    // level matches no page appears on none.
                    if (product.getLevel() == level.position + 1) {
                        products.add(product);
                    }
                }
                // A new list is sent even when nothing matches, in which case it is empty.
                listener.onSuccess(products);
            }

            // Both failure kinds are forwarded with their codes, so the base list model handles
            // them as it would any failed load.
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onServerError(int code) {
                listener.onServerError(code);
            }
        });
    }
}
