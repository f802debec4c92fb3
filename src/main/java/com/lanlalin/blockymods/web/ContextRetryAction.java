/*
 * Wraps a context and a listener in an Action0 so that UserRequests.retryGetMailList can be run
 * later with the values captured at creation.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

/**
 * [Action0] that forwards the captured context and listener to
 * [UserRequests.retryGetMailList].
 */
final class ContextRetryAction implements Action0 {
    private final Context context;
    private final OnResponseListener listener;

    private ContextRetryAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new ContextRetryAction(context, listener);
    }

    @Override
    public void call() {
        // The fields are final, so repeated call() invocations always pass the same context and
        // listener.
        UserRequests.retryGetMailList(context, listener);
    }
}
