/*
 * Defers ActivityWebApi.retryCampaignHistory as an Action0 holding only the context and listener.
 * Unlike most actions here, it targets ActivityWebApi rather than GameWebApi.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class RetryCampaignHistoryAction implements Action0 {

    private final Context context;
    private final OnResponseListener listener;

    private RetryCampaignHistoryAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new RetryCampaignHistoryAction(context, listener);
    }

    @Override
    public void call() {
        // Each run sends the same context and listener, so every invocation repeats an identical
        // campaign history request.
        ActivityWebApi.retryCampaignHistory(context, listener);
    }
}
