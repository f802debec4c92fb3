/*
 * Defers GameWebApi.refreshGame as an Action0. create captures the context, one string and the
 * listener, and call forwards them unchanged each time.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class RefreshGameAction implements Action0 {

    private final Context context;
    private final String text;
    private final OnResponseListener listener;

    private RefreshGameAction(Context context, String text, OnResponseListener listener) {
        this.context = context;
        this.text = text;
        this.listener = listener;
    }

    public static Action0 create(Context context, String text, OnResponseListener listener) {
        return new RefreshGameAction(context, text, listener);
    }

    @Override
    public void call() {
        // The text comes from creation time, so a repeated run sends exactly the same value again.
        GameWebApi.refreshGame(context, text, listener);
    }
}
