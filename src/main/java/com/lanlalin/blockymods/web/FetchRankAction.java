/*
 * Wraps AccountApi.fetchRank in an rx Action0 so the fetch can be scheduled later, using the
 * context and listener that create captured.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FetchRankAction implements Action0 {

    private final Context context;

    /**
     * Held for the action's lifetime and passed unchanged to fetchRank on every call().
     */
    private final OnResponseListener listener;

    private FetchRankAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new FetchRankAction(context, listener);
    }

    @Override
    public void call() {
        AccountApi.fetchRank(context, listener);
    }
}
