/*
 * Turns TribeRequests.relayTribeNotice into a deferred rx Action0. create captures the context and
 * listener, and call() forwards them unchanged each time.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.relayTribeNotice. Only the context and listener are captured, so every
 * call is identical.
 */
final class RetryTribeNoticeAction implements Action0 {

    private final Context context;
    private final OnResponseListener listener;

    private RetryTribeNoticeAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Returns Action0 rather than the concrete class, which the private constructor keeps out of
     * callers' reach.
     */
    public static Action0 create(Context context, OnResponseListener listener) {
        return new RetryTribeNoticeAction(context, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayTribeNotice(this.context, this.listener);
    }
}
