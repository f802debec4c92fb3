/*
 * Holds a RequestJoinTribe entity, a context and a listener so TribeRequests.relayJoinTribe can be
 * run on demand as an RxJava Action0, with the same arguments on each run.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.RequestJoinTribe;
import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.relayJoinTribe. Invoking the action twice submits the request twice.
 */
final class RetryJoinTribeAction implements Action0 {

    private final Context context;
    /**
     * Stored by reference only; any change made to this object after create() shows up in the next
     * call().
     */
    private final RequestJoinTribe requestJoinTribe;
    private final OnResponseListener listener;

    private RetryJoinTribeAction(Context context, RequestJoinTribe requestJoinTribe, OnResponseListener listener) {
        this.context = context;
        this.requestJoinTribe = requestJoinTribe;
        this.listener = listener;
    }

    public static Action0 create(Context context, RequestJoinTribe requestJoinTribe, OnResponseListener listener) {
        return new RetryJoinTribeAction(context, requestJoinTribe, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayJoinTribe(this.context, this.requestJoinTribe, this.listener);
    }
}
