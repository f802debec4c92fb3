package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.CampaignBetRequest;
import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Re-runs ActivityWebApi.retryPlaceCampaignBet with the captured request. The request is kept by reference,
 * so edits made to it after create are what each call passes.
 */
final class DeferredBetRequest implements Action0 {

    private final Context context;

    private final CampaignBetRequest request;

    private final OnResponseListener listener;

    private DeferredBetRequest(Context context, CampaignBetRequest request, OnResponseListener listener) {
        this.context = context;
        this.request = request;
        this.listener = listener;
    }

    public static Action0 create(Context context, CampaignBetRequest request, OnResponseListener listener) {
        return new DeferredBetRequest(context, request, listener);
    }

    @Override
    public void call() {
        ActivityWebApi.retryPlaceCampaignBet(this.context, this.request, this.listener);
    }
}
