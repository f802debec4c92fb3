/*
 * Defers GameWebApi.refreshAllGameIds as an Action0 holding only a context and a listener. Each
 * run of call issues the same request with them.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class RefreshAllGameIdsAction implements Action0 {

    private final Context context;
    private final OnResponseListener listener;

    private RefreshAllGameIdsAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new RefreshAllGameIdsAction(context, listener);
    }

    @Override
    public void call() {
        // Takes no input of its own, so every run of this action makes an identical call.
        GameWebApi.refreshAllGameIds(context, listener);
    }
}
