/*
 * Turns AccountApi.fetchEvents into an rx Action0: create records the context and listener, and
 * call() makes the fetchEvents call only when invoked.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FetchEventsAction implements Action0 {

    private final Context context;

    private final OnResponseListener listener;

    private FetchEventsAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new FetchEventsAction(context, listener);
    }

    /**
     * Nothing is returned or inspected here, so outcomes are left entirely to the listener handed
     * to fetchEvents.
     */
    @Override
    public void call() {
        AccountApi.fetchEvents(context, listener);
    }
}
