/*
 * Bundles a paged shop-decoration query, keyed by a string and an id, into an RxJava Action0 that
 * can be passed around and fired later with no arguments.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers ShopRepository.retryFetchShopDecorations until call() runs. All five values are fixed at creation,
 * so invoking the action again repeats the identical request.
 */
final class GetNewGoodsShopAction implements Action0 {

    private final Context context;
    private final String key;
    private final long id;
    /**
     * Stored as given and never advanced; a caller wanting the next page must build a new action
     * with a different value.
     */
    private final int page;
    private final OnResponseListener listener;

    private GetNewGoodsShopAction(Context context, String key, long id, int page, OnResponseListener listener) {
        this.context = context;
        this.key = key;
        this.id = id;
        this.page = page;
        this.listener = listener;
    }

    public static Action0 create(Context context, String key, long id, int page, OnResponseListener listener) {
        return new GetNewGoodsShopAction(context, key, id, page, listener);
    }

    @Override
    public void call() {
        // Forwards the fields in the factory's own parameter order.
        ShopRepository.retryFetchShopDecorations(this.context, this.key, this.id, this.page, this.listener);
    }
}
