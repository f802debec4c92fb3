/*
 * Defers GameWebApi.refreshAdsTurntable as an Action0. create captures the context, one string and
 * the listener, and call sends them on unchanged every time it runs.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class RefreshAdsTurntableAction implements Action0 {

    private final Context context;
    private final String text;
    private final OnResponseListener listener;

    private RefreshAdsTurntableAction(Context context, String text, OnResponseListener listener) {
        this.context = context;
        this.text = text;
        this.listener = listener;
    }

    public static Action0 create(Context context, String text, OnResponseListener listener) {
        return new RefreshAdsTurntableAction(context, text, listener);
    }

    @Override
    public void call() {
        // The string is fixed at creation. Running the action again repeats the request with that
        // same value, and a null is forwarded as is.
        GameWebApi.refreshAdsTurntable(context, text, listener);
    }
}
