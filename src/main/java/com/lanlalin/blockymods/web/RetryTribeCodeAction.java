package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.tribeCode. With only the context and listener captured, every invocation is
 * the same request.
 */
final class TribeCodeAction implements Action0 {

    private final Context context;
    private final OnResponseListener listener;

    private TribeCodeAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new TribeCodeAction(context, listener);
    }

    @Override
    public void call() {
        TribeRequests.tribeCode(this.context, this.listener);
    }
}
