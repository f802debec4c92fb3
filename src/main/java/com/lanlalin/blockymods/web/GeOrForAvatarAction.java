package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Captures the context, id and listener for ShopRepository.retryFetchDecoration. Each call() sends the
 * same id, so repeated calls repeat the request.
 */
final class GeOrForAvatarAction implements Action0 {

    private final Context context;
    private final long id;
    private final OnResponseListener listener;

    private GeOrForAvatarAction(Context context, long id, OnResponseListener listener) {
        this.context = context;
        this.id = id;
        this.listener = listener;
    }

    public static Action0 create(Context context, long id, OnResponseListener listener) {
        return new GeOrForAvatarAction(context, id, listener);
    }

    @Override
    public void call() {
        ShopRepository.retryFetchDecoration(this.context, this.id, this.listener);
    }
}
