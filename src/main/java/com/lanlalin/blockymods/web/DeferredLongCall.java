package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Re-runs ActivityWebApi.retryActivityTaskAction with the captured groupType and long actionId. The long is
 * a primitive copy, so it stays fixed after create.
 */
final class DeferredLongCall implements Action0 {

    private final Context context;

    private final String groupType;

    private final long actionId;

    private final OnResponseListener listener;

    private DeferredLongCall(Context context, String groupType, long actionId, OnResponseListener listener) {
        this.context = context;
        this.groupType = groupType;
        this.actionId = actionId;
        this.listener = listener;
    }

    public static Action0 create(Context context, String groupType, long actionId, OnResponseListener listener) {
        return new DeferredLongCall(context, groupType, actionId, listener);
    }

    @Override
    public void call() {
        ActivityWebApi.retryActivityTaskAction(this.context, this.groupType, this.actionId, this.listener);
    }
}
