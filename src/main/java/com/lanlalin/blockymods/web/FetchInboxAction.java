/*
 * Defers AccountApi.fetchInbox as an rx Action0: create captures the context and listener, and
 * call() forwards both when the action is run.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FetchInboxAction implements Action0 {

    private final Context context;

    private final OnResponseListener listener;

    private FetchInboxAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new FetchInboxAction(context, listener);
    }

    /**
     * Each invocation forwards the same final fields, so re-running the action repeats the
     * fetchInbox call.
     */
    @Override
    public void call() {
        AccountApi.fetchInbox(context, listener);
    }
}
