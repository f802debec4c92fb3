/*
 * Defers AccountApi.fetchProfile as an rx Action0 that holds the context and listener from create
 * and passes them on when call() runs.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FetchProfileAction implements Action0 {

    private final Context context;

    private final OnResponseListener listener;

    private FetchProfileAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new FetchProfileAction(context, listener);
    }

    /**
     * The action keeps no state beyond its final fields, so each run forwards exactly what create
     * received.
     */
    @Override
    public void call() {
        AccountApi.fetchProfile(context, listener);
    }
}
