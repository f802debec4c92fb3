/*
 * Defers a GameWebApi.refreshGameExtra call. create captures a context, a game id and a listener,
 * and call() hands them over unchanged, so the same game id is replayed each time the action runs.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class ContextStringListenerFAction implements Action0 {
    private final Context context;
    /**
     * The id is not validated here, and a null value is passed straight through.
     */
    private final String gameId;
    private final OnResponseListener listener;

    private ContextStringListenerFAction(Context context, String gameId, OnResponseListener onResponseListener) {
        this.context = context;
        this.gameId = gameId;
        this.listener = onResponseListener;
    }

    public static Action0 create(Context context, String gameId, OnResponseListener onResponseListener) {
        return new ContextStringListenerFAction(context, gameId, onResponseListener);
    }

    @Override
    public void call() {
        GameWebApi.refreshGameExtra(this.context, this.gameId, this.listener);
    }
}
