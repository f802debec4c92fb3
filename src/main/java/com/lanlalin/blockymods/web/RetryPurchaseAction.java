/*
 * Wraps a tribe search relay in an RxJava Action0, holding the string array, context and listener
 * until call() runs.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.relaySearchTribes with the array captured here.
 */
final class RetryPurchaseAction implements Action0 {

    private final Context context;
    /**
     * Stored as the caller's own array rather than a copy, so later element changes alter what the
     * next call() passes on.
     */
    private final String[] names;
    private final OnResponseListener listener;

    private RetryPurchaseAction(Context context, String[] names, OnResponseListener listener) {
        this.context = context;
        this.names = names;
        this.listener = listener;
    }

    public static Action0 create(Context context, String[] names, OnResponseListener listener) {
        return new RetryPurchaseAction(context, names, listener);
    }

    @Override
    public void call() {
        TribeRequests.relaySearchTribes(this.context, this.names, this.listener);
    }
}
