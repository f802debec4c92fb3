/*
 * Defers TribeRequests.relayTribeMemberDetail as an rx Action0, capturing a context, a long user
 * id and a listener at creation and forwarding them when call() runs.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FetchByUidAction implements Action0 {

    private final Context context;

    /**
     * Kept as a long from factory to forwarded call, so nothing here narrows ids above the int
     * range.
     */
    private final long userId;

    private final OnResponseListener listener;

    private FetchByUidAction(Context context, long userId, OnResponseListener listener) {
        this.context = context;
        this.userId = userId;
        this.listener = listener;
    }

    public static Action0 create(Context context, long userId, OnResponseListener listener) {
        return new FetchByUidAction(context, userId, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayTribeMemberDetail(context, userId, listener);
    }
}
