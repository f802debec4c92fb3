/*
 * Sends one purchase request for the given dress IDs by passing the IDs and the result listener
 * straight to ShopRepository.
 */
package com.lanlalin.blockymods.view.fragment.shopcar;

import com.lanlalin.blockymods.web.ShopRepository;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.BuyDressResponse;

import java.util.List;

public class ShopCarPurchaser {

    public void purchaseDresses(List<Long> itemIds, OnResponseListener<BuyDressResponse> listener) {
        ShopRepository.buyDresses(itemIds, listener);
    }

}
