/*
 * Replays DressItemService.fetchDressItemDetail through its package-private retry method. create
 * copies the primitive id and keeps the context and listener, and call() passes all three back, so
 * each run rebuilds the request and reads the credentials that are current at that moment.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class DeferredDressDetail implements Action0 {

    private final Context context;

    private final long id;

    private final OnResponseListener listener;

    private DeferredDressDetail(Context context, long id, OnResponseListener listener) {
        this.context = context;
        this.id = id;
        this.listener = listener;
    }

    public static Action0 create(Context context, long id, OnResponseListener listener) {
        return new DeferredDressDetail(context, id, listener);
    }

    @Override
    public void call() {
        DressItemService.retryFetchDressItemDetail(this.context, this.id, this.listener);
    }
}
