package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

/**
 * A [Action0] object for the first-top-up fetch retry flow.
 * When its `call()` runs, it forwards the captured
 * `context` + `listener` to
 * [PaymentRepository.retryFetchFirstTopUp].
 */
final class FirstTopUpRetryAction implements Action0 {
    /**
     * A retry reruns fetchFirstTopUp, so if the user logged out in the meantime, the retry returns
     * early without a request or a callback.
     */
    private final Context context;
    private final OnResponseListener listener;

    private FirstTopUpRetryAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new FirstTopUpRetryAction(context, listener);
    }

    @Override
    public void call() {
        PaymentRepository.retryFetchFirstTopUp(context, listener);
    }
}
