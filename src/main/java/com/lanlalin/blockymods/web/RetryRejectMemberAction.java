package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.getApplicationMsgCount with the captured id. Each call() fetches the count
 * anew.
 */
final class GetApplicationMsgCountAction implements Action0 {

    private final Context context;
    private final long id;
    private final OnResponseListener listener;

    private GetApplicationMsgCountAction(Context context, long id, OnResponseListener listener) {
        this.context = context;
        this.id = id;
        this.listener = listener;
    }

    public static Action0 create(Context context, long id, OnResponseListener listener) {
        return new GetApplicationMsgCountAction(context, id, listener);
    }

    @Override
    public void call() {
        TribeRequests.getApplicationMsgCount(this.context, this.id, this.listener);
    }
}
