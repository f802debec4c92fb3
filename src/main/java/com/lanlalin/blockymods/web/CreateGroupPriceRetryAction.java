/*
 * Holds the Context and listener of a create-group price request as an RxJava Action0.
 * GroupRequests.loadCreateGroupPrice builds one per request for its retry command, and call()
 * re-enters that request through retryLoadCreateGroupPrice.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class CreateGroupPriceRetryAction implements Action0 {

    private final Context context;
    private final OnResponseListener listener;

    private CreateGroupPriceRetryAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new CreateGroupPriceRetryAction(context, listener);
    }

    @Override
    public void call() {
        GroupRequests.retryLoadCreateGroupPrice(context, listener);
    }
}
