/*
 * Turns TribeRequests.relayMyTribe into an rx Action0: create stores a context and listener, and
 * call() forwards just those two with no id, unlike the id-based tribe actions.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FetchOwnerStatusAction implements Action0 {

    private final Context context;

    private final OnResponseListener listener;

    private FetchOwnerStatusAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new FetchOwnerStatusAction(context, listener);
    }

    /**
     * Any outcome is reported through the listener given to relayMyTribe, not through this method.
     */
    @Override
    public void call() {
        TribeRequests.relayMyTribe(context, listener);
    }
}
