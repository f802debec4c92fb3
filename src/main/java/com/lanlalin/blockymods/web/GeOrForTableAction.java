/*
 * Turns a decoration-list lookup into an RxJava Action0 so it can be handed off and run later
 * without its arguments being supplied again.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers ShopRepository.retryFetchDecorationList with the captured id. Every call() repeats the same request,
 * and nothing is validated beforehand.
 */
final class GeOrForTableAction implements Action0 {

    private final Context context;
    private final long id;
    private final OnResponseListener listener;

    private GeOrForTableAction(Context context, long id, OnResponseListener listener) {
        this.context = context;
        this.id = id;
        this.listener = listener;
    }

    /**
     * Static factory returning the Action0 interface type, so callers never depend on this
     * package-private class directly.
     */
    public static Action0 create(Context context, long id, OnResponseListener listener) {
        return new GeOrForTableAction(context, id, listener);
    }

    @Override
    public void call() {
        ShopRepository.retryFetchDecorationList(this.context, this.id, this.listener);
    }
}
