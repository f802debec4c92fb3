/*
 * Lets the request in DressItemService.fetchDressItem run again. The primitive kit is copied at
 * create, so it cannot change later. Each call() goes through retryFetchDressItem, which builds a
 * fresh request using whichever credentials are current.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class DeferredDressItem implements Action0 {

    private final Context context;

    private final long kit;

    private final OnResponseListener listener;

    private DeferredDressItem(Context context, long kit, OnResponseListener listener) {
        this.context = context;
        this.kit = kit;
        this.listener = listener;
    }

    public static Action0 create(Context context, long kit, OnResponseListener listener) {
        return new DeferredDressItem(context, kit, listener);
    }

    @Override
    public void call() {
        DressItemService.retryFetchDressItem(this.context, this.kit, this.listener);
    }
}
