/*
 * Defers a call to TribeRequests.relayTribeApplications behind rx's Action0. create takes an id,
 * context and listener, and call() passes all three on without checks.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.relayTribeApplications with the captured id. Each call() fetches the count
 * anew.
 */
final class RetryRejectMemberAction implements Action0 {

    private final Context context;
    /**
     * Stored as a primitive, so the value sent is the one given to create even if the caller's
     * variable changes later.
     */
    private final long id;
    private final OnResponseListener listener;

    private RetryRejectMemberAction(Context context, long id, OnResponseListener listener) {
        this.context = context;
        this.id = id;
        this.listener = listener;
    }

    public static Action0 create(Context context, long id, OnResponseListener listener) {
        return new RetryRejectMemberAction(context, id, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayTribeApplications(this.context, this.id, this.listener);
    }
}
