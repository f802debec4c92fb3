/*
 * Captures a context, an int, an id array and a listener so that a later call() repeats
 * UserRequests.retrySubmitSelectedMails with exactly those arguments.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

/**
 * [Action0] that forwards the captured context, value, ids and listener to
 * [UserRequests.retrySubmitSelectedMails], so the retry submits the same payload.
 */
final class ContextIdsRetryAction implements Action0 {
    private final Context context;
    private final int value;
    /**
     * Stores the caller's array reference, not a copy, so element changes made before call() reach
     * the retry.
     */
    private final Long[] ids;
    private final OnResponseListener listener;

    private ContextIdsRetryAction(Context context, int value, Long[] ids, OnResponseListener listener) {
        this.context = context;
        this.value = value;
        this.ids = ids;
        this.listener = listener;
    }

    /**
     * This is the only way to build one, since the constructor is private.
     */
    public static Action0 create(Context context, int value, Long[] ids, OnResponseListener listener) {
        return new ContextIdsRetryAction(context, value, ids, listener);
    }

    @Override
    public void call() {
        UserRequests.retrySubmitSelectedMails(context, value, ids, listener);
    }
}
