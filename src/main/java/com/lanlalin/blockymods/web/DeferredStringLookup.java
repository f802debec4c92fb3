/*
 * Serves as the deferred action for an email lookup: create is the only way to build it, and
 * call() may run repeatedly, each time passing the captured context, email and listener to
 * AccountApi.retryStringLookup.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Re-runs AccountApi.retryStringLookup with the context, email and listener captured at creation.
 * Nothing is re-read between calls.
 */
final class DeferredStringLookup implements Action0 {

    private final Context context;

    /**
     * An immutable String, so the email each replay sends is exactly the one given to create.
     */
    private final String email;

    private final OnResponseListener listener;

    private DeferredStringLookup(Context context, String email, OnResponseListener listener) {
        this.context = context;
        this.email = email;
        this.listener = listener;
    }

    public static Action0 create(Context context, String email, OnResponseListener listener) {
        return new DeferredStringLookup(context, email, listener);
    }

    @Override
    public void call() {
        AccountApi.retryStringLookup(this.context, this.email, this.listener);
    }
}
