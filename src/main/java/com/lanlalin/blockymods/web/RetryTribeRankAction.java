/*
 * Defers a name lookup through TribeRequests.relayTribeByName as an rx Action0. create stores the
 * name, context and listener, and call() passes them on.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.relayTribeByName with the name fixed at creation. A null name is
 * passed on unchanged.
 */
final class RetryTribeRankAction implements Action0 {

    private final Context context;
    /**
     * Strings are immutable, so the text sent is the text given to create; an empty name is not
     * rejected either.
     */
    private final String name;
    private final OnResponseListener listener;

    private RetryTribeRankAction(Context context, String name, OnResponseListener listener) {
        this.context = context;
        this.name = name;
        this.listener = listener;
    }

    public static Action0 create(Context context, String name, OnResponseListener listener) {
        return new RetryTribeRankAction(context, name, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayTribeByName(this.context, this.name, this.listener);
    }
}
