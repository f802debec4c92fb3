/*
 * Buys one decoration by sending ShopService's PUT request with the current language and the
 * logged-in account's user id and token. The call runs on an IO thread, and HttpSubscriber hands
 * the response to the listener on the Android main thread.
 */
package com.lanlalin.gameblocky.network;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.gameblocky.entity.GameAccountCenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DecorationPurchase {
    /**
     * Built once at class load from the base URL saved under "block.man.base.url".
     */
    private static final ShopService shopService = RetrofitFactory.create(SharedUtils.getString(BaseApplication.getContext(), "block.man.base.url"), ShopService.class);
    public static void buy(long itemId, OnResponseListener listener) {
        shopService.buyDecoration(itemId, CommonHelper.getLanguage(), GameAccountCenter.newInstance().userId.get(), GameAccountCenter.newInstance().token.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(listener));
    }
}
