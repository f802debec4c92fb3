package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.donationInfo. Only the context and listener are captured, so every call is
 * identical.
 */
final class DonationInfoAction implements Action0 {

    private final Context context;
    private final OnResponseListener listener;

    private DonationInfoAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new DonationInfoAction(context, listener);
    }

    @Override
    public void call() {
        TribeRequests.donationInfo(this.context, this.listener);
    }
}
