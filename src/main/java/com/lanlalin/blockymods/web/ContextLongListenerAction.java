/*
 * Defers GameWebApi.getAuthors as an Action0. It holds the context, timestamp and listener given
 * to create and passes them on each time call runs.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class ContextLongListenerAction implements Action0 {

    private final Context context;
    private final long timestamp;
    private final OnResponseListener listener;

    private ContextLongListenerAction(Context context, long timestamp, OnResponseListener listener) {
        this.context = context;
        this.timestamp = timestamp;
        this.listener = listener;
    }

    public static Action0 create(Context context, long timestamp, OnResponseListener listener) {
        return new ContextLongListenerAction(context, timestamp, listener);
    }

    @Override
    public void call() {
        // The timestamp is fixed at creation, so running the action again later repeats the
        // request with the original value, not a fresh time.
        GameWebApi.getAuthors(context, timestamp, listener);
    }
}
