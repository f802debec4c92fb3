/*
 * Holds an id, context and listener for TribeRequests.relayTribeSetting and exposes them as an rx
 * Action0. create constructs the action, and call() forwards the stored values.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.relayTribeSetting with the id captured at creation. Each call() issues the request
 * again.
 */
final class RetryRemoveMemberAction implements Action0 {

    private final Context context;
    private final long id;
    private final OnResponseListener listener;

    private RetryRemoveMemberAction(Context context, long id, OnResponseListener listener) {
        this.context = context;
        this.id = id;
        this.listener = listener;
    }

    /**
     * Any long is accepted, including zero or a negative value, and a null context or listener is
     * passed on as is.
     */
    public static Action0 create(Context context, long id, OnResponseListener listener) {
        return new RetryRemoveMemberAction(context, id, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayTribeSetting(this.context, this.id, this.listener);
    }
}
