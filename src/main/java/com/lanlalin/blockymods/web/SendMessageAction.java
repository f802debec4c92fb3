/*
 * Captures a context, a text string and a listener as an rx Action0 whose call() forwards them to
 * ActivityWebApi.retryActivityTaskActions, unlike the AccountApi and TribeRequests actions.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class SendMessageAction implements Action0 {

    private final Context context;

    /**
     * Stored exactly as given, so a null or empty string is forwarded without any check here.
     */
    private final String text;

    private final OnResponseListener listener;

    private SendMessageAction(Context context, String text, OnResponseListener listener) {
        this.context = context;
        this.text = text;
        this.listener = listener;
    }

    public static Action0 create(Context context, String text, OnResponseListener listener) {
        return new SendMessageAction(context, text, listener);
    }

    @Override
    public void call() {
        ActivityWebApi.retryActivityTaskActions(context, text, listener);
    }
}
