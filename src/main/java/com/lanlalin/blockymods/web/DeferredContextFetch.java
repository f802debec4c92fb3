/*
 * Holds a context and listener so a turntable reward-count request can be run again: the private
 * constructor is reached only through create, and every call() hands both stored references to
 * ActivityWebApi.retryTurntableRewardCounts unchanged.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class DeferredContextFetch implements Action0 {

    private final Context context;

    private final OnResponseListener listener;

    private DeferredContextFetch(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new DeferredContextFetch(context, listener);
    }

    @Override
    public void call() {
        ActivityWebApi.retryTurntableRewardCounts(this.context, this.listener);
    }
}
