/*
 * Packages a deferred call to the shop repository's decoration-info lookup as an RxJava Action0,
 * so code that only accepts a no-argument callback can run it later.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers ShopRepository.retryFetchDecorationInfo with the id fixed at creation. Invoking the action
 * twice issues the request twice.
 */
final class GeOrAvatarDecorationAction implements Action0 {

    /**
     * Held by strong reference for the action's whole lifetime, so the context stays reachable
     * while the action does.
     */
    private final Context context;
    private final long id;
    private final OnResponseListener listener;

    private GeOrAvatarDecorationAction(Context context, long id, OnResponseListener listener) {
        this.context = context;
        this.id = id;
        this.listener = listener;
    }

    public static Action0 create(Context context, long id, OnResponseListener listener) {
        return new GeOrAvatarDecorationAction(context, id, listener);
    }

    @Override
    public void call() {
        ShopRepository.retryFetchDecorationInfo(this.context, this.id, this.listener);
    }
}
