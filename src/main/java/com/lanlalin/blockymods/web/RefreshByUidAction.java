/*
 * Bundles a context, a long user id, an int code and a listener into an rx Action0 whose call()
 * forwards them to TribeRequests.relayTribeTaskStatus.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class RefreshByUidAction implements Action0 {

    private final Context context;

    private final long userId;

    private final int code;

    private final OnResponseListener listener;

    private RefreshByUidAction(Context context, long userId, int code, OnResponseListener listener) {
        this.context = context;
        this.userId = userId;
        this.code = code;
        this.listener = listener;
    }

    /**
     * Both numbers are stored unchecked, and since an int widens to long, swapping the user id and
     * code at a call site can compile without error.
     */
    public static Action0 create(Context context, long userId, int code,
                                 OnResponseListener listener) {
        return new RefreshByUidAction(context, userId, code, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayTribeTaskStatus(context, userId, code, listener);
    }
}
