package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Re-runs ActivityWebApi.retryActivityTaskAction with the captured url and long value. The long is
 * a primitive copy, so it stays fixed after create.
 */
final class DeferredLongCall implements Action0 {

    private final Context context;

    private final String url;

    private final long value;

    private final OnResponseListener listener;

    private DeferredLongCall(Context context, String url, long value, OnResponseListener listener) {
        this.context = context;
        this.url = url;
        this.value = value;
        this.listener = listener;
    }

    public static Action0 create(Context context, String url, long value, OnResponseListener listener) {
        return new DeferredLongCall(context, url, value, listener);
    }

    @Override
    public void call() {
        ActivityWebApi.retryActivityTaskAction(this.context, this.url, this.value, this.listener);
    }
}
