package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Re-runs ActivityWebApi.retryCampaignReward with the type, context and listener captured at
 * creation. The same type is used on every call.
 */
final class DeferredStringLoad implements Action0 {

    private final Context context;

    private final String type;

    private final OnResponseListener listener;

    private DeferredStringLoad(Context context, String type, OnResponseListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    public static Action0 create(Context context, String type, OnResponseListener listener) {
        return new DeferredStringLoad(context, type, listener);
    }

    @Override
    public void call() {
        ActivityWebApi.retryCampaignReward(this.context, this.type, this.listener);
    }
}
