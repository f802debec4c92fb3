package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

/**
 * [Action0] that forwards the captured context, id and listener to
 * [UserRequests.retryFetchStringById], so the retry targets the same id.
 */
final class ContextIdRetryAction implements Action0 {
    private final Context context;
    /**
     * The primitive id is copied at creation, so every call() targets this id no matter what the
     * caller does with its own variable later.
     */
    private final long id;
    private final OnResponseListener listener;

    private ContextIdRetryAction(Context context, long id, OnResponseListener listener) {
        this.context = context;
        this.id = id;
        this.listener = listener;
    }

    public static Action0 create(Context context, long id, OnResponseListener listener) {
        return new ContextIdRetryAction(context, id, listener);
    }

    @Override
    public void call() {
        UserRequests.retryFetchStringById(context, id, listener);
    }
}
