/*
 * Holds a context and a listener so that a later call() can rerun
 * UserRequests.retryFetchBooleanStatus with the same pair; each call() forwards once and keeps no
 * other state.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

/**
 * [Action0] that forwards the captured context and listener to
 * [UserRequests.retryFetchBooleanStatus] when its call() is invoked.
 */
final class ContextListenerRetryAction implements Action0 {
    private final Context context;
    private final OnResponseListener listener;

    private ContextListenerRetryAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Returns the Action0 interface type, so callers see only call(); the private constructor
     * makes this the only entry point.
     */
    public static Action0 create(Context context, OnResponseListener listener) {
        return new ContextListenerRetryAction(context, listener);
    }

    @Override
    public void call() {
        UserRequests.retryFetchBooleanStatus(context, listener);
    }
}
