/*
 * Adapts TribeRequests.relayTribeCode to rx's Action0. It captures the context and listener in
 * create and passes them on in call().
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.relayTribeCode. With only the context and listener captured, every invocation is
 * the same request.
 */
final class RetryTribeCodeAction implements Action0 {

    private final Context context;
    private final OnResponseListener listener;

    private RetryTribeCodeAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Returns the interface type. The private constructor leaves this as the only way to build the
     * action.
     */
    public static Action0 create(Context context, OnResponseListener listener) {
        return new RetryTribeCodeAction(context, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayTribeCode(this.context, this.listener);
    }
}
