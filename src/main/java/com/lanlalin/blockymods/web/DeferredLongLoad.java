package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Re-runs ActivityWebApi.retryCampaignRewardByCode with the captured type and long code. The long
 * is a primitive copy, so it stays fixed after create.
 */
final class DeferredLongLoad implements Action0 {

    private final Context context;

    private final String type;

    private final long code;

    private final OnResponseListener listener;

    private DeferredLongLoad(Context context, String type, long code, OnResponseListener listener) {
        this.context = context;
        this.type = type;
        this.code = code;
        this.listener = listener;
    }

    public static Action0 create(Context context, String type, long code, OnResponseListener listener) {
        return new DeferredLongLoad(context, type, code, listener);
    }

    @Override
    public void call() {
        ActivityWebApi.retryCampaignRewardByCode(this.context, this.type, this.code, this.listener);
    }
}
