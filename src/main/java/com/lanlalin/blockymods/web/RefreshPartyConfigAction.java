/*
 * Defers GameWebApi.refreshPartyConfig as an Action0. create stores the context, one string and
 * the listener, and call forwards them unchanged on every run.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class RefreshPartyConfigAction implements Action0 {

    private final Context context;
    private final String text;
    private final OnResponseListener listener;

    private RefreshPartyConfigAction(Context context, String text, OnResponseListener listener) {
        this.context = context;
        this.text = text;
        this.listener = listener;
    }

    public static Action0 create(Context context, String text, OnResponseListener listener) {
        return new RefreshPartyConfigAction(context, text, listener);
    }

    @Override
    public void call() {
        // The string captured at creation is sent each time, so a repeated run asks for the same
        // config value again.
        GameWebApi.refreshPartyConfig(context, text, listener);
    }
}
