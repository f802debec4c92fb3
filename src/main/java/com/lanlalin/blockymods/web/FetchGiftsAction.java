/*
 * Wraps AccountApi.fetchGifts in an rx Action0 so the call can be passed around and triggered
 * later, using the context and listener that create stored.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FetchGiftsAction implements Action0 {

    private final Context context;

    private final OnResponseListener listener;

    /**
     * Private, so instances come only from create, which exposes them only as Action0.
     */
    private FetchGiftsAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new FetchGiftsAction(context, listener);
    }

    @Override
    public void call() {
        AccountApi.fetchGifts(context, listener);
    }
}
