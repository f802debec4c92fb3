/*
 * Defers GameWebApi.refreshGameTimestamp as an Action0. create keeps the context, a string and the
 * listener, and call sends them on unchanged.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class RefreshGameTimestampAction implements Action0 {

    private final Context context;
    private final String text;
    private final OnResponseListener listener;

    private RefreshGameTimestampAction(Context context, String text, OnResponseListener listener) {
        this.context = context;
        this.text = text;
        this.listener = listener;
    }

    public static Action0 create(Context context, String text, OnResponseListener listener) {
        return new RefreshGameTimestampAction(context, text, listener);
    }

    @Override
    public void call() {
        // Only the string is captured, not a time value, so whatever timestamp is used comes from
        // refreshGameTimestamp itself at each run.
        GameWebApi.refreshGameTimestamp(context, text, listener);
    }
}
