package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

/**
 * A [Action0] object for the pay-signature fetch retry flow.
 * When its `call()` runs, it forwards the captured
 * `context` + `listener` to
 * [PaymentRepository.retryFetchPaySignature].
 */
final class PaySignatureRetryAction implements Action0 {
    /**
     * A retry reruns fetchPaySignature, which reads language, country, userId and token again
     * rather than reusing the first attempt's values.
     */
    private final Context context;
    private final OnResponseListener listener;

    private PaySignatureRetryAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new PaySignatureRetryAction(context, listener);
    }

    @Override
    public void call() {
        PaymentRepository.retryFetchPaySignature(context, listener);
    }
}
