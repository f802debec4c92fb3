/*
 * Wraps ActivityWebApi.retryActivityTaskTitles as an RxJava Action0 holding only a context and a
 * listener, so the call can be scheduled or repeated later with no arguments.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class RetryActivityTaskTitlesAction implements Action0 {

    private final Context context;
    private final OnResponseListener listener;

    private RetryActivityTaskTitlesAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new RetryActivityTaskTitlesAction(context, listener);
    }

    @Override
    public void call() {
        // No request parameters are captured, so every invocation is identical.
        ActivityWebApi.retryActivityTaskTitles(this.context, this.listener);
    }
}
