/*
 * Captures a context and listener so the campaign games request can be repeated on demand; call()
 * may run any number of times, and each run invokes ActivityWebApi.retryCampaignGames with the
 * same two final references.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class DeferredContextRefresh implements Action0 {

    private final Context context;

    private final OnResponseListener listener;

    private DeferredContextRefresh(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new DeferredContextRefresh(context, listener);
    }

    @Override
    public void call() {
        ActivityWebApi.retryCampaignGames(this.context, this.listener);
    }
}
