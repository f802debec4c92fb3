/*
 * Stores a context, page number and listener so that TribeRequests.relayRecommendations can run
 * later through rx's Action0 interface. create builds the action, and call() forwards the three
 * values unchanged.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.relayRecommendations. The page number is captured once and never advanced by this
 * action.
 */
final class RetryRecommendationsAction implements Action0 {

    private final Context context;
    private final int page;
    private final OnResponseListener listener;

    private RetryRecommendationsAction(Context context, int page, OnResponseListener listener) {
        this.context = context;
        this.page = page;
        this.listener = listener;
    }

    /**
     * No page range is enforced: whatever int the caller passes, including zero or a negative
     * value, reaches the request.
     */
    public static Action0 create(Context context, int page, OnResponseListener listener) {
        return new RetryRecommendationsAction(context, page, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayRecommendations(this.context, this.page, this.listener);
    }
}
