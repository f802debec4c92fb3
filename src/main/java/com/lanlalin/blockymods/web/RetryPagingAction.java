package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Wraps ShopRepository.retryFetchGameDetailShop. The key and page are frozen at creation, so calling again
 * refetches the same page rather than advancing.
 */
final class RetryPagingAction implements Action0 {

    private final Context context;
    private final String key;
    private final int page;
    private final OnResponseListener listener;

    private RetryPagingAction(Context context, String key, int page, OnResponseListener listener) {
        this.context = context;
        this.key = key;
        this.page = page;
        this.listener = listener;
    }

    public static Action0 create(Context context, String key, int page, OnResponseListener listener) {
        return new RetryPagingAction(context, key, page, listener);
    }

    @Override
    public void call() {
        ShopRepository.retryFetchGameDetailShop(this.context, this.key, this.page, this.listener);
    }
}
