/*
 * Packages TribeRequests.relayTribeCount as an rx Action0. create keeps the context and listener,
 * and call() hands them over with nothing added or checked.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.relayTribeCount. Only the context and listener are captured, so repeated calls
 * are identical.
 */
final class RetryTribeCurrencyAction implements Action0 {

    private final Context context;
    /**
     * This same listener is passed to relayTribeCount on every call(); it cannot be swapped after
     * create.
     */
    private final OnResponseListener listener;

    private RetryTribeCurrencyAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new RetryTribeCurrencyAction(context, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayTribeCount(this.context, this.listener);
    }
}
