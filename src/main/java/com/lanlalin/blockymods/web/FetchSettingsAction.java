/*
 * Defers AccountApi.fetchSettings as an rx Action0: create records the context and listener, and
 * call() forwards them when the action is run.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FetchSettingsAction implements Action0 {

    private final Context context;

    private final OnResponseListener listener;

    private FetchSettingsAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new FetchSettingsAction(context, listener);
    }

    /**
     * Nothing is cached, so invoking the action again sends a fresh fetchSettings call with the
     * same arguments.
     */
    @Override
    public void call() {
        AccountApi.fetchSettings(context, listener);
    }
}
