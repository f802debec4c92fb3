/*
 * Turns a donation history query into an rx Action0 that can run later or more than once. create
 * captures its four arguments, and every call() hands them as they are to
 * TribeRequests.relayDonationHistory.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.relayDonationHistory. The page and size are fixed once, so repeated calls
 * return the same slice.
 */
final class RetryDonationHistoryAction implements Action0 {

    private final Context context;
    private final int page;
    private final int size;
    private final OnResponseListener listener;

    private RetryDonationHistoryAction(Context context, int page, int size, OnResponseListener listener) {
        this.context = context;
        this.page = page;
        this.size = size;
        this.listener = listener;
    }

    /**
     * The constructor is private, so this is the only way to build the action. Zero or negative
     * paging values are not rejected.
     */
    public static Action0 create(Context context, int page, int size, OnResponseListener listener) {
        return new RetryDonationHistoryAction(context, page, size, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayDonationHistory(this.context, this.page, this.size, this.listener);
    }
}
