/*
 * Bundles a context, a long user id, an int code and a listener into an rx Action0 whose call()
 * passes them to TribeRequests.relayTribeTaskProgress in that order.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FetchByUidAndCodeAction implements Action0 {

    private final Context context;

    private final long userId;

    private final int code;

    private final OnResponseListener listener;

    private FetchByUidAndCodeAction(Context context, long userId, int code,
                                    OnResponseListener listener) {
        this.context = context;
        this.userId = userId;
        this.code = code;
        this.listener = listener;
    }

    /**
     * The long user id comes before the int code here and in the forwarded call, and an int passed
     * as the user id widens silently, so argument order at call sites must be checked by eye.
     */
    public static Action0 create(Context context, long userId, int code,
                                 OnResponseListener listener) {
        return new FetchByUidAndCodeAction(context, userId, code, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayTribeTaskProgress(context, userId, code, listener);
    }
}
