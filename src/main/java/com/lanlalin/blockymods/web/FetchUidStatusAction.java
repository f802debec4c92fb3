/*
 * Wraps TribeRequests.relayMemberInfo in an rx Action0, capturing a context, a long user id and a
 * listener and forwarding them unchanged when call() runs.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FetchUidStatusAction implements Action0 {

    private final Context context;

    /**
     * Stored as a long exactly as given, so zero or negative ids reach relayMemberInfo without any
     * check here.
     */
    private final long userId;

    private final OnResponseListener listener;

    private FetchUidStatusAction(Context context, long userId, OnResponseListener listener) {
        this.context = context;
        this.userId = userId;
        this.listener = listener;
    }

    public static Action0 create(Context context, long userId, OnResponseListener listener) {
        return new FetchUidStatusAction(context, userId, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayMemberInfo(context, userId, listener);
    }
}
