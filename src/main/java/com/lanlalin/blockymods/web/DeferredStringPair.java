package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Captures a url, a string value and a listener so AccountApi.retryStringPairRequest can run again
 * with exactly these arguments on every call.
 */
final class DeferredStringPair implements Action0 {

    private final Context context;

    private final String url;

    private final String value;

    private final OnResponseListener listener;

    private DeferredStringPair(Context context, String url, String value, OnResponseListener listener) {
        this.context = context;
        this.url = url;
        this.value = value;
        this.listener = listener;
    }

    public static Action0 create(Context context, String url, String value, OnResponseListener listener) {
        return new DeferredStringPair(context, url, value, listener);
    }

    @Override
    public void call() {
        AccountApi.retryStringPairRequest(this.context, this.url, this.value, this.listener);
    }
}
