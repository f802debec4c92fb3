/*
 * Defers GameWebApi.refreshGameState as an Action0. create captures the context, one string and
 * the listener, and call forwards them on each invocation.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class RefreshGameStateAction implements Action0 {

    private final Context context;
    private final String text;
    private final OnResponseListener listener;

    private RefreshGameStateAction(Context context, String text, OnResponseListener listener) {
        this.context = context;
        this.text = text;
        this.listener = listener;
    }

    public static Action0 create(Context context, String text, OnResponseListener listener) {
        return new RefreshGameStateAction(context, text, listener);
    }

    @Override
    public void call() {
        // The captured text is reused as is on every run, with no null or empty check before it is
        // sent.
        GameWebApi.refreshGameState(context, text, listener);
    }
}
