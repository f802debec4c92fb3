/*
 * Captures a TribeClanRequest entity with its context and listener so the relay call in
 * TribeRequests can be fired later through RxJava's no-argument Action0.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.TribeClanRequest;
import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.relayClanRequests. Each invocation sends again, so calling twice submits
 * twice.
 */
final class RetryClanRequestAction implements Action0 {

    private final Context context;
    /**
     * Only the reference is kept, not a copy, so any change made to this object after create() is
     * seen by a later call().
     */
    private final TribeClanRequest tribeClanRequest;
    private final OnResponseListener listener;

    private RetryClanRequestAction(Context context, TribeClanRequest tribeClanRequest, OnResponseListener listener) {
        this.context = context;
        this.tribeClanRequest = tribeClanRequest;
        this.listener = listener;
    }

    public static Action0 create(Context context, TribeClanRequest tribeClanRequest, OnResponseListener listener) {
        return new RetryClanRequestAction(context, tribeClanRequest, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayClanRequests(this.context, this.tribeClanRequest, this.listener);
    }
}
