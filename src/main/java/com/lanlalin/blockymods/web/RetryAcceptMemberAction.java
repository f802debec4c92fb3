/*
 * Bundles a context, a long id and a listener into a final, immutable Action0, so
 * TribeRequests.relayTribeStatus can be run later by code that takes only a no-argument callback.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.relayTribeStatus with the captured id. Calling the action again repeats the
 * request unchanged.
 */
final class RetryAcceptMemberAction implements Action0 {

    private final Context context;
    private final long id;
    private final OnResponseListener listener;

    private RetryAcceptMemberAction(Context context, long id, OnResponseListener listener) {
        this.context = context;
        this.id = id;
        this.listener = listener;
    }

    /**
     * The constructor is private, so this factory is the only way to build one, and it returns the
     * plain Action0 type.
     */
    public static Action0 create(Context context, long id, OnResponseListener listener) {
        return new RetryAcceptMemberAction(context, id, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayTribeStatus(this.context, this.id, this.listener);
    }
}
