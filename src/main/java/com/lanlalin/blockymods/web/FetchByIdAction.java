/*
 * Holds a context, an int id and a listener until call() passes them to
 * TribeRequests.relayTribeTask, so the request can be scheduled as an rx Action0.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FetchByIdAction implements Action0 {

    private final Context context;

    private final int id;

    private final OnResponseListener listener;

    private FetchByIdAction(Context context, int id, OnResponseListener listener) {
        this.context = context;
        this.id = id;
        this.listener = listener;
    }

    public static Action0 create(Context context, int id, OnResponseListener listener) {
        return new FetchByIdAction(context, id, listener);
    }

    /**
     * call() reads only final fields, so running the action more than once forwards the same id
     * each time.
     */
    @Override
    public void call() {
        TribeRequests.relayTribeTask(context, id, listener);
    }
}
