package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

/**
 * A [Action0] object for the VIP-product fetch retry flow.
 * When its `call()` runs, it forwards the captured
 * `context` + `listener` to
 * [PaymentRepository.retryFetchVipProducts].
 */
final class VipProductRetryAction implements Action0 {
    /**
     * The action captures only context and listener. retryFetchVipProducts reruns
     * fetchVipProducts, which rereads userId and token, so each retry uses the current session.
     */
    private final Context context;
    private final OnResponseListener listener;

    private VipProductRetryAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new VipProductRetryAction(context, listener);
    }

    @Override
    public void call() {
        PaymentRepository.retryFetchVipProducts(context, listener);
    }
}
