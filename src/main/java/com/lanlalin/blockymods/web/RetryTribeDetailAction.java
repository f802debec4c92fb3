/*
 * Captures an id, context and listener so that TribeRequests.relayTribeDetail can be invoked later
 * through rx's Action0. call() forwards the stored values unchanged.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.relayTribeDetail with the id fixed at creation. Each call() repeats the
 * same lookup.
 */
final class RetryTribeDetailAction implements Action0 {

    private final Context context;
    private final long id;
    private final OnResponseListener listener;

    private RetryTribeDetailAction(Context context, long id, OnResponseListener listener) {
        this.context = context;
        this.id = id;
        this.listener = listener;
    }

    /**
     * The id is not validated: any long, including zero or a negative value, is stored and later
     * sent as given.
     */
    public static Action0 create(Context context, long id, OnResponseListener listener) {
        return new RetryTribeDetailAction(context, id, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayTribeDetail(this.context, this.id, this.listener);
    }
}
