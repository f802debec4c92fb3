/*
 * Bundles a context, a long user id, an int code and a listener into an rx Action0 whose call()
 * forwards them to TribeRequests.relayTribePage in that order.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FetchUserDetailAction implements Action0 {

    private final Context context;

    private final long userId;

    private final int code;

    private final OnResponseListener listener;

    private FetchUserDetailAction(Context context, long userId, int code,
                                  OnResponseListener listener) {
        this.context = context;
        this.userId = userId;
        this.code = code;
        this.listener = listener;
    }

    /**
     * The user id precedes the code, matching relayTribePage's parameters, and an int passed first
     * widens to long without complaint, so call sites must keep the order.
     */
    public static Action0 create(Context context, long userId, int code,
                                 OnResponseListener listener) {
        return new FetchUserDetailAction(context, userId, code, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayTribePage(context, userId, code, listener);
    }
}
