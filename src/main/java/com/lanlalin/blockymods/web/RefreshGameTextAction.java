/*
 * Defers GameWebApi.refreshGameText as an Action0. The context, string and listener given to
 * create are stored and passed through each time call runs.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class RefreshGameTextAction implements Action0 {

    private final Context context;
    private final String text;
    private final OnResponseListener listener;

    private RefreshGameTextAction(Context context, String text, OnResponseListener listener) {
        this.context = context;
        this.text = text;
        this.listener = listener;
    }

    public static Action0 create(Context context, String text, OnResponseListener listener) {
        return new RefreshGameTextAction(context, text, listener);
    }

    @Override
    public void call() {
        // All three values are fixed at creation. Running this action again repeats the exact same
        // refreshGameText call.
        GameWebApi.refreshGameText(context, text, listener);
    }
}
