/*
 * Wraps AccountApi.submitText in an rx Action0 that keeps a context, a text string and a listener
 * and forwards them when call() is invoked.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class SubmitTextAction implements Action0 {

    private final Context context;

    private final String text;

    private final OnResponseListener listener;

    private SubmitTextAction(Context context, String text, OnResponseListener listener) {
        this.context = context;
        this.text = text;
        this.listener = listener;
    }

    public static Action0 create(Context context, String text, OnResponseListener listener) {
        return new SubmitTextAction(context, text, listener);
    }

    /**
     * No validation happens here, so a null or empty text goes straight to submitText.
     */
    @Override
    public void call() {
        AccountApi.submitText(context, text, listener);
    }
}
