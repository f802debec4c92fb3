/*
 * Defers AccountApi.fetchBanners behind an rx Action0: the static factory stores the context and
 * listener, and nothing reaches AccountApi until call() runs.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FetchBannersAction implements Action0 {

    private final Context context;

    private final OnResponseListener listener;

    private FetchBannersAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new FetchBannersAction(context, listener);
    }

    /**
     * Nothing here changes state, so invoking the action again repeats the fetchBanners call with
     * the same arguments.
     */
    @Override
    public void call() {
        AccountApi.fetchBanners(context, listener);
    }
}
