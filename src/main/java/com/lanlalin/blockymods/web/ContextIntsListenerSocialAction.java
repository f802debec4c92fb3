/*
 * Defers a campaign rank page request. create captures the context, page number, page size and
 * listener, and call() forwards them in that order to ActivityWebApi.retryCampaignRankPage, so
 * running the action again repeats the same page.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class ContextIntsListenerSocialAction implements Action0 {
    private final Context context;
    /**
     * pageNo and pageSize are stored as given, with no range check, and each call replays exactly
     * what the caller passed.
     */
    private final int pageNo;
    private final int pageSize;
    private final OnResponseListener listener;

    private ContextIntsListenerSocialAction(Context context, int pageNo, int pageSize, OnResponseListener onResponseListener) {
        this.context = context;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.listener = onResponseListener;
    }

    public static Action0 create(Context context, int pageNo, int pageSize, OnResponseListener onResponseListener) {
        return new ContextIntsListenerSocialAction(context, pageNo, pageSize, onResponseListener);
    }

    @Override
    public void call() {
        ActivityWebApi.retryCampaignRankPage(this.context, this.pageNo, this.pageSize, this.listener);
    }
}
