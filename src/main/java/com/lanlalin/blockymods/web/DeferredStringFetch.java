package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Re-runs AccountApi.retryStringFetch with the context, email and listener captured at creation.
 * Every call passes the same three values.
 */
final class DeferredStringFetch implements Action0 {

    private final Context context;

    private final String email;

    private final OnResponseListener listener;

    private DeferredStringFetch(Context context, String email, OnResponseListener listener) {
        this.context = context;
        this.email = email;
        this.listener = listener;
    }

    public static Action0 create(Context context, String email, OnResponseListener listener) {
        return new DeferredStringFetch(context, email, listener);
    }

    @Override
    public void call() {
        AccountApi.retryStringFetch(this.context, this.email, this.listener);
    }
}
