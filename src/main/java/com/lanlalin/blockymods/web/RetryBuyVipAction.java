/*
 * Holds a context, a string key and a listener so that ShopRepository.retryBuyVip can be run later
 * through the RxJava Action0 interface.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class RetryBuyVipAction implements Action0 {

    private final Context context;
    private final String key;
    private final OnResponseListener listener;

    private RetryBuyVipAction(Context context, String key, OnResponseListener listener) {
        this.context = context;
        this.key = key;
        this.listener = listener;
    }

    public static Action0 create(Context context, String key, OnResponseListener listener) {
        return new RetryBuyVipAction(context, key, listener);
    }

    @Override
    public void call() {
        // Each invocation reissues the call with the same key, with no guard against repeats.
        ShopRepository.retryBuyVip(this.context, this.key, this.listener);
    }
}
