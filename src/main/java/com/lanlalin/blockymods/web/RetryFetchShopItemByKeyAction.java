/*
 * Defers ShopRepository.retryFetchShopItemByKey behind RxJava's Action0, capturing a string key
 * and a long id at creation so each later call() repeats the same lookup.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class RetryFetchShopItemByKeyAction implements Action0 {

    private final Context context;
    private final String key;
    /**
     * Passed after the key; the factory, the constructor and the forwarded call all keep the order
     * key then id.
     */
    private final long id;
    private final OnResponseListener listener;

    private RetryFetchShopItemByKeyAction(Context context, String key, long id, OnResponseListener listener) {
        this.context = context;
        this.key = key;
        this.id = id;
        this.listener = listener;
    }

    public static Action0 create(Context context, String key, long id, OnResponseListener listener) {
        return new RetryFetchShopItemByKeyAction(context, key, id, listener);
    }

    @Override
    public void call() {
        ShopRepository.retryFetchShopItemByKey(this.context, this.key, this.id, this.listener);
    }
}
