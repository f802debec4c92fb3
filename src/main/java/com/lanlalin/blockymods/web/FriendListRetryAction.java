/*
 * Wraps a friend-list retry as an RxJava Action0: create captures a context, page index, page size
 * and listener, and every call() passes those same values to FriendWebApi.retryFriendList, so the
 * request can be rerun any number of times.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FriendListRetryAction
        implements Action0 {
    private final Context context;
    private final int pageIndex;
    private final OnResponseListener listener;
    private final int pageSize;

    private FriendListRetryAction(Context context, int pageIndex, int pageSize, OnResponseListener onResponseListener) {
        this.context = context;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.listener = onResponseListener;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static rx.functions.Action0 create(Context context, int pageIndex, int pageSize, OnResponseListener onResponseListener) {
        return new FriendListRetryAction(context, pageIndex, pageSize, onResponseListener);
    }

    @Override
    public void call() {
        FriendWebApi.retryFriendList(this.context, this.pageIndex, this.pageSize, this.listener);
    }
}
