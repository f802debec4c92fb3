/*
 * Packs a context, a long id and a listener into an immutable RxJava Action0, built only through
 * create, so the same request can be run later by code that takes a plain callback.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.relayTribeBlacklist for the captured id. Arguments are not validated and each
 * invocation repeats the call.
 */
final class RetryAcceptInvitationAction implements Action0 {

    private final Context context;
    /**
     * Stored as a primitive, so the value is copied when the action is created; later changes to
     * the caller's variable have no effect.
     */
    private final long id;
    private final OnResponseListener listener;

    private RetryAcceptInvitationAction(Context context, long id, OnResponseListener listener) {
        this.context = context;
        this.id = id;
        this.listener = listener;
    }

    public static Action0 create(Context context, long id, OnResponseListener listener) {
        return new RetryAcceptInvitationAction(context, id, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayTribeBlacklist(this.context, this.id, this.listener);
    }
}
