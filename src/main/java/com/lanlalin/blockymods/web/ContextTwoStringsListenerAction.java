/*
 * Defers GameWebApi.getCampaignRank as an Action0. create keeps the context, two strings and the
 * listener, and call passes them through unchanged each time it runs.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class ContextTwoStringsListenerAction implements Action0 {

    private final Context context;
    private final String firstText;
    private final String secondText;
    private final OnResponseListener listener;

    private ContextTwoStringsListenerAction(Context context, String firstText, String secondText, OnResponseListener listener) {
        this.context = context;
        this.firstText = firstText;
        this.secondText = secondText;
        this.listener = listener;
    }

    public static Action0 create(Context context, String firstText, String secondText, OnResponseListener listener) {
        return new ContextTwoStringsListenerAction(context, firstText, secondText, listener);
    }

    @Override
    public void call() {
        // Only this call keeps the two Strings in order, so swapping firstText and secondText
        // would still compile. Null strings are stored and forwarded as they are, because nothing
        // here checks them.
        GameWebApi.getCampaignRank(context, firstText, secondText, listener);
    }
}
