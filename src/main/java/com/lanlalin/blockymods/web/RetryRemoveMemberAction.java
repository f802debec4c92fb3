package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.lastKill with the id captured at creation. Each call() issues the request
 * again.
 */
final class LastKillAction implements Action0 {

    private final Context context;
    private final long id;
    private final OnResponseListener listener;

    private LastKillAction(Context context, long id, OnResponseListener listener) {
        this.context = context;
        this.id = id;
        this.listener = listener;
    }

    public static Action0 create(Context context, long id, OnResponseListener listener) {
        return new LastKillAction(context, id, listener);
    }

    @Override
    public void call() {
        TribeRequests.lastKill(this.context, this.id, this.listener);
    }
}
