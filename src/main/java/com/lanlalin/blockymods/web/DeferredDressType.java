/*
 * Holds the arguments of DressItemService.fetchDressItemsPage so the method can be replayed. The
 * int is copied at create and stays fixed, while the context and listener are kept by reference.
 * call() goes through retryFetchDressItemsPage, which forwards the three values unchanged to the
 * public method.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Re-runs the page fetch for the captured categoryType.
 */
final class DeferredDressType implements Action0 {

    private final Context context;

    private final int categoryType;

    private final OnResponseListener listener;

    private DeferredDressType(Context context, int categoryType, OnResponseListener listener) {
        this.context = context;
        this.categoryType = categoryType;
        this.listener = listener;
    }

    public static Action0 create(Context context, int categoryType, OnResponseListener listener) {
        return new DeferredDressType(context, categoryType, listener);
    }

    @Override
    public void call() {
        DressItemService.retryFetchDressItemsPage(this.context, this.categoryType, this.listener);
    }
}
