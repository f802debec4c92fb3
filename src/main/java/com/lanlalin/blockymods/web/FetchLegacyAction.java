/*
 * Packages AccountApi.fetchLegacy as an rx Action0 whose call() forwards the context and listener
 * captured when create built it.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FetchLegacyAction implements Action0 {

    /**
     * The same context object the caller passed to create, kept without replacement or conversion.
     */
    private final Context context;

    private final OnResponseListener listener;

    private FetchLegacyAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new FetchLegacyAction(context, listener);
    }

    @Override
    public void call() {
        AccountApi.fetchLegacy(context, listener);
    }
}
