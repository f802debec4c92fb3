/*
 * Captures a context, an int and a listener as an rx Action0 whose call() forwards them to
 * TribeRequests.relayTribeTaskReward when it is invoked rather than when it is created.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FetchByCodeAction implements Action0 {

    private final Context context;

    private final int code;

    private final OnResponseListener listener;

    private FetchByCodeAction(Context context, int code, OnResponseListener listener) {
        this.context = context;
        this.code = code;
        this.listener = listener;
    }

    /**
     * The id argument is stored in the code field unchecked, so zero or negative values pass
     * through as given.
     */
    public static Action0 create(Context context, int id, OnResponseListener listener) {
        return new FetchByCodeAction(context, id, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayTribeTaskReward(context, code, listener);
    }
}
