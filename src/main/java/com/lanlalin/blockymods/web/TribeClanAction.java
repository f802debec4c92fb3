/*
 * Defers TribeRequests.getClanRequests as an rx Action0: create captures a context, a
 * TribeClanRequest and a listener, and call() forwards them unchanged.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.TribeClanRequest;
import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class TribeClanAction implements Action0 {

    private final Context context;

    /**
     * A reference to the caller's request object, so any changes made to it before call() runs are
     * what getClanRequests receives.
     */
    private final TribeClanRequest request;

    private final OnResponseListener listener;

    private TribeClanAction(Context context, TribeClanRequest request,
                            OnResponseListener listener) {
        this.context = context;
        this.request = request;
        this.listener = listener;
    }

    public static Action0 create(Context context, TribeClanRequest request,
                                 OnResponseListener listener) {
        return new TribeClanAction(context, request, listener);
    }

    /**
     * Final fields only, so each invocation forwards the same request object again.
     */
    @Override
    public void call() {
        TribeRequests.getClanRequests(context, request, listener);
    }
}
