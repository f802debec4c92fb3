/*
 * Repeats the request for the dress items another user is using. create copies toUserId and keeps
 * the context and listener. call() routes them through DressItemService.retryFetchDressItemsByIds
 * into fetchDressItemsByIds, which re-reads the caller's own userId and token each time.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class DeferredDressItems implements Action0 {

    private final Context context;

    private final long toUserId;

    private final OnResponseListener listener;

    private DeferredDressItems(Context context, long toUserId, OnResponseListener listener) {
        this.context = context;
        this.toUserId = toUserId;
        this.listener = listener;
    }

    public static Action0 create(Context context, long toUserId, OnResponseListener listener) {
        return new DeferredDressItems(context, toUserId, listener);
    }

    @Override
    public void call() {
        DressItemService.retryFetchDressItemsByIds(this.context, this.toUserId, this.listener);
    }
}
