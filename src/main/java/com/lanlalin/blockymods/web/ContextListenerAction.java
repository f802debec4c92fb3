/*
 * Defers an owned-games refresh. create stores only a context and a listener, and call() passes
 * both to GameWebApi.refreshOwnedGames, so the refresh can be given to rx code that expects an
 * Action0 and run later.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class ContextListenerAction implements Action0 {
    private final Context context;
    private final OnResponseListener listener;

    private ContextListenerAction(Context context, OnResponseListener onResponseListener) {
        this.context = context;
        this.listener = onResponseListener;
    }

    public static Action0 create(Context context, OnResponseListener onResponseListener) {
        return new ContextListenerAction(context, onResponseListener);
    }

    @Override
    public void call() {
        GameWebApi.refreshOwnedGames(this.context, this.listener);
    }
}
