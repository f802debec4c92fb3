/*
 * Wraps TribeRequests.relayTribeMessages as an rx Action0 that stores only a context and a
 * listener and passes both on in call().
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.relayTribeMessages. It has no page argument, so every invocation issues the
 * same request.
 */
final class RetryTribeMessagesAction implements Action0 {

    private final Context context;
    private final OnResponseListener listener;

    /**
     * No null checks happen here; a null context or listener is stored and passed on when call()
     * runs.
     */
    private RetryTribeMessagesAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new RetryTribeMessagesAction(context, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayTribeMessages(this.context, this.listener);
    }
}
