package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Re-runs ActivityWebApi.retryCampaignReward with the url, context and listener captured at
 * creation. The same url is used on every call.
 */
final class DeferredStringLoad implements Action0 {

    private final Context context;

    private final String url;

    private final OnResponseListener listener;

    private DeferredStringLoad(Context context, String url, OnResponseListener listener) {
        this.context = context;
        this.url = url;
        this.listener = listener;
    }

    public static Action0 create(Context context, String url, OnResponseListener listener) {
        return new DeferredStringLoad(context, url, listener);
    }

    @Override
    public void call() {
        ActivityWebApi.retryCampaignReward(this.context, this.url, this.listener);
    }
}
