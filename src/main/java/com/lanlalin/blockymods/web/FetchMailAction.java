/*
 * Wraps AccountApi.fetchMail in an rx Action0: create stores the context and listener, and the
 * mail fetch starts only when call() is invoked.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FetchMailAction implements Action0 {

    private final Context context;

    private final OnResponseListener listener;

    private FetchMailAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new FetchMailAction(context, listener);
    }

    /**
     * Adds no handling of its own, so any result or failure goes only through the listener passed
     * to fetchMail.
     */
    @Override
    public void call() {
        AccountApi.fetchMail(context, listener);
    }
}
