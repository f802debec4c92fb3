/*
 * Wraps AccountApi.loadOrders in an rx Action0 that forwards the context and listener captured by
 * create when call() runs.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class LoadOrdersAction implements Action0 {

    private final Context context;

    private final OnResponseListener listener;

    private LoadOrdersAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new LoadOrdersAction(context, listener);
    }

    /**
     * Only final fields are read, so re-running the action repeats loadOrders with identical
     * arguments.
     */
    @Override
    public void call() {
        AccountApi.loadOrders(context, listener);
    }
}
