/*
 * Packages AccountApi.fetchShop as an rx Action0 whose call() forwards the context and listener
 * captured at creation time.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FetchShopAction implements Action0 {

    private final Context context;

    private final OnResponseListener listener;

    private FetchShopAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The constructor is private, so this is the only way to obtain an instance, typed as Action0.
     */
    public static Action0 create(Context context, OnResponseListener listener) {
        return new FetchShopAction(context, listener);
    }

    @Override
    public void call() {
        AccountApi.fetchShop(context, listener);
    }
}
