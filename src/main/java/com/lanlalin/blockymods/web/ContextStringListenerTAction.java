/*
 * Defers a GameWebApi.refreshGameWarmUp call. create captures a context, a game id and a listener,
 * and call() forwards them unchanged, so every run of the action repeats the same request.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class ContextStringListenerTAction implements Action0 {
    private final Context context;
    /**
     * The id is not validated here, and a null value is passed straight through.
     */
    private final String gameId;
    private final OnResponseListener listener;

    private ContextStringListenerTAction(Context context, String gameId, OnResponseListener onResponseListener) {
        this.context = context;
        this.gameId = gameId;
        this.listener = onResponseListener;
    }

    public static Action0 create(Context context, String gameId, OnResponseListener onResponseListener) {
        return new ContextStringListenerTAction(context, gameId, onResponseListener);
    }

    @Override
    public void call() {
        GameWebApi.refreshGameWarmUp(this.context, this.gameId, this.listener);
    }
}
