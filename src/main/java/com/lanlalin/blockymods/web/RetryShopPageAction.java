/*
 * Packages a paged tribe-shop request for one long id as an RxJava Action0, so it can be handed
 * off and run later with the same arguments each time.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.relayTribeShopPage. The id, page and size are all frozen at creation.
 */
final class RetryShopPageAction implements Action0 {

    private final Context context;
    private final long id;
    /**
     * No bounds check happens here; page and size reach the relay exactly as passed to create().
     */
    private final int page;
    private final int size;
    private final OnResponseListener listener;

    private RetryShopPageAction(Context context, long id, int page, int size, OnResponseListener listener) {
        this.context = context;
        this.id = id;
        this.page = page;
        this.size = size;
        this.listener = listener;
    }

    public static Action0 create(Context context, long id, int page, int size, OnResponseListener listener) {
        return new RetryShopPageAction(context, id, page, size, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayTribeShopPage(this.context, this.id, this.page, this.size, this.listener);
    }
}
