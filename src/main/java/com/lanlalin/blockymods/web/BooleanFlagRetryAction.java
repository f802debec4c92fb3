package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

/**
 * A [Action0] object for the boolean-flag fetch retry flow.
 * When its `call()` runs, it forwards the captured
 * `context` + `listener` to
 * [PaymentRepository.retryFetchBooleanFlag].
 */
final class BooleanFlagRetryAction implements Action0 {
    /**
     * A retry reruns fetchBooleanFlag, which rereads language, country, userId and token, so each
     * attempt sends the current values.
     */
    private final Context context;
    private final OnResponseListener listener;

    private BooleanFlagRetryAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new BooleanFlagRetryAction(context, listener);
    }

    @Override
    public void call() {
        PaymentRepository.retryFetchBooleanFlag(context, listener);
    }
}
