package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Re-runs ActivityWebApi.retryCampaignRewardState with the captured context, long value and listener. Unlike
 * the other long-valued actions here, no url is held.
 */
final class DeferredLongSync implements Action0 {

    private final Context context;

    private final long value;

    private final OnResponseListener listener;

    private DeferredLongSync(Context context, long value, OnResponseListener listener) {
        this.context = context;
        this.value = value;
        this.listener = listener;
    }

    public static Action0 create(Context context, long value, OnResponseListener listener) {
        return new DeferredLongSync(context, value, listener);
    }

    @Override
    public void call() {
        ActivityWebApi.retryCampaignRewardState(this.context, this.value, this.listener);
    }
}
