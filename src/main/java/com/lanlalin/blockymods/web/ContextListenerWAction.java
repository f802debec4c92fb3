/*
 * Follows the same pattern as the owned-games action but targets GameWebApi.refreshGames. create
 * captures the context and listener, and every call() forwards that same pair, so the refresh can
 * be scheduled or repeated as an Action0.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class ContextListenerWAction implements Action0 {
    private final Context context;
    private final OnResponseListener listener;

    private ContextListenerWAction(Context context, OnResponseListener onResponseListener) {
        this.context = context;
        this.listener = onResponseListener;
    }

    public static Action0 create(Context context, OnResponseListener onResponseListener) {
        return new ContextListenerWAction(context, onResponseListener);
    }

    @Override
    public void call() {
        GameWebApi.refreshGames(this.context, this.listener);
    }
}
