package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

/**
 * A [Action0] object for the product-catalogue fetch retry flow.
 * When its `call()` runs, it forwards the captured
 * `context` + `listener` to
 * [PaymentRepository.retryFetchProducts].
 */
final class ProductsRetryAction implements Action0 {
    /**
     * A retry reruns fetchProducts from the start, so both zipped requests are sent again and
     * merged afresh.
     */
    private final Context context;
    private final OnResponseListener listener;

    private ProductsRetryAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new ProductsRetryAction(context, listener);
    }

    @Override
    public void call() {
        PaymentRepository.retryFetchProducts(context, listener);
    }
}
