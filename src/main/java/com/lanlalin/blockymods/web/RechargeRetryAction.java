package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

/**
 * A [Action0] object for the recharge-info fetch retry flow.
 * When its `call()` runs, it forwards the captured
 * `context` + `listener` to
 * [PaymentRepository.retryFetchRecharge].
 */
final class RechargeRetryAction implements Action0 {
    /**
     * A retry reruns fetchRecharge, which rereads userId and token, so only context and listener
     * need capturing.
     */
    private final Context context;
    private final OnResponseListener listener;

    private RechargeRetryAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new RechargeRetryAction(context, listener);
    }

    @Override
    public void call() {
        PaymentRepository.retryFetchRecharge(context, listener);
    }
}
