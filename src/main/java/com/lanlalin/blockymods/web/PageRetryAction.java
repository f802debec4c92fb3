/*
 * Stores the offset, limit, Context and listener of a group page request so the request can be
 * replayed. GroupRequests.loadGroupPage builds one per call for its retry command, and call()
 * requests the same page again through retryLoadGroupPage.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class PageRetryAction implements Action0 {

    private final Context context;
    /**
     * Kept as an int to match the int offset that loadGroupPage takes.
     */
    private final int offset;
    private final int limit;
    private final OnResponseListener listener;

    private PageRetryAction(Context context, int offset, int limit, OnResponseListener listener) {
        this.context = context;
        this.offset = offset;
        this.limit = limit;
        this.listener = listener;
    }

    public static Action0 create(Context context, int offset, int limit, OnResponseListener listener) {
        return new PageRetryAction(context, offset, limit, listener);
    }

    @Override
    public void call() {
        GroupRequests.retryLoadGroupPage(context, offset, limit, listener);
    }
}
