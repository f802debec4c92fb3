/*
 * Defers a mini-game token refresh. create captures a context, a game id string and a listener,
 * and call() forwards them to GameWebApi.refreshMiniGameToken, so the same game id is used each
 * time the action runs.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class ContextStringListenerAction implements Action0 {
    private final Context context;
    /**
     * The id is stored as given, and a null id is passed through unchanged.
     */
    private final String gameId;
    private final OnResponseListener listener;

    private ContextStringListenerAction(Context context, String gameId, OnResponseListener onResponseListener) {
        this.context = context;
        this.gameId = gameId;
        this.listener = onResponseListener;
    }

    public static Action0 create(Context context, String gameId, OnResponseListener onResponseListener) {
        return new ContextStringListenerAction(context, gameId, onResponseListener);
    }

    @Override
    public void call() {
        GameWebApi.refreshMiniGameToken(this.context, this.gameId, this.listener);
    }
}
