/*
 * Package-private pass-through to ShopRepository for GoodViewModel. requestDecoration delegates to
 * fetchDecorationInfo, which buy uses. requestDecorationInfo delegates to fetchDecoration with a
 * typed ShopDecorationInfo listener, which loadDecoration uses.
 */
package com.lanlalin.blockymods.view.activity.good;

import android.content.Context;

import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.blockymods.web.ShopRepository;
import com.lanlalin.common.base.web.OnResponseListener;

@Deprecated
class DecorationRepository {
    void requestDecoration(Context context, long id, OnResponseListener responseListener) {
        ShopRepository.fetchDecorationInfo(context, id, responseListener);
    }

    void requestDecorationInfo(Context context, long id, OnResponseListener<ShopDecorationInfo> responseListener) {
        ShopRepository.fetchDecoration(context, id, responseListener);
    }
}
