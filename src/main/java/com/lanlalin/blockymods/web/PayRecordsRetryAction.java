package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

/**
 * A [Action0] object for the pay-records fetch retry flow.
 * When its `call()` runs, it forwards the captured
 * `context` + `page` + `pageSize` + `listener` to
 * [PaymentRepository.retryFetchPayRecords].
 *
 * Carries the page/pageSize as fields so each retry re-issues
 * the exact same request.
 */
final class PayRecordsRetryAction implements Action0 {
    /**
     * page and pageSize are fixed here, so a retry asks again for the page that failed, even if
     * the caller has moved to another page since. userId and token are reread by fetchPayRecords
     * on each attempt.
     */
    private final Context context;
    private final int page;
    private final int pageSize;
    private final OnResponseListener listener;

    private PayRecordsRetryAction(Context context, int page, int pageSize, OnResponseListener listener) {
        this.context = context;
        this.page = page;
        this.pageSize = pageSize;
        this.listener = listener;
    }

    public static Action0 create(Context context, int page, int pageSize, OnResponseListener listener) {
        return new PayRecordsRetryAction(context, page, pageSize, listener);
    }

    @Override
    public void call() {
        PaymentRepository.retryFetchPayRecords(context, page, pageSize, listener);
    }
}
