package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Re-runs ActivityWebApi.retryCampaignRewardState with the captured context, long code and listener. Unlike
 * the other long-valued actions here, no type is held.
 */
final class DeferredLongSync implements Action0 {

    private final Context context;

    private final long code;

    private final OnResponseListener listener;

    private DeferredLongSync(Context context, long code, OnResponseListener listener) {
        this.context = context;
        this.code = code;
        this.listener = listener;
    }

    public static Action0 create(Context context, long code, OnResponseListener listener) {
        return new DeferredLongSync(context, code, listener);
    }

    @Override
    public void call() {
        ActivityWebApi.retryCampaignRewardState(this.context, this.code, this.listener);
    }
}
