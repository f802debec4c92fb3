package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Captures a phone, a string type and a listener so AccountApi.retryStringPairRequest can run again
 * with exactly these arguments on every call.
 */
final class DeferredStringPair implements Action0 {

    private final Context context;

    private final String phone;

    private final String type;

    private final OnResponseListener listener;

    private DeferredStringPair(Context context, String phone, String type, OnResponseListener listener) {
        this.context = context;
        this.phone = phone;
        this.type = type;
        this.listener = listener;
    }

    public static Action0 create(Context context, String phone, String type, OnResponseListener listener) {
        return new DeferredStringPair(context, phone, type, listener);
    }

    @Override
    public void call() {
        AccountApi.retryStringPairRequest(this.context, this.phone, this.type, this.listener);
    }
}
