/*
 * Makes a paged friend-request query repeatable as an rx Action0. The paging values are fixed at
 * create, so running the action again asks for exactly the same page with the same listener and
 * context.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Captures paging arguments with the context and listener so FriendWebApi.retryFriendRequests can
 * repeat the same page request.
 */
final class FriendRequestsRetryAction implements Action0 {
    private final Context context;
    /**
     * These values are captured once. Fetching a different page needs a new action, because the
     * fields are final.
     */
    private final int pageNo;
    private final int pageSize;
    private final OnResponseListener listener;

    private FriendRequestsRetryAction(Context context, int pageNo, int pageSize, OnResponseListener onResponseListener) {
        this.context = context;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.listener = onResponseListener;
    }

    public static Action0 create(Context context, int pageNo, int pageSize, OnResponseListener onResponseListener) {
        return new FriendRequestsRetryAction(context, pageNo, pageSize, onResponseListener);
    }

    @Override
    public void call() {
        FriendWebApi.retryFriendRequests(this.context, this.pageNo, this.pageSize, this.listener);
    }
}
