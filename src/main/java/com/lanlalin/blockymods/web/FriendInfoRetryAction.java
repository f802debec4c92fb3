/*
 * Turns a friend-info lookup into an rx Action0 so it can be scheduled or retried. The fields are
 * final, so the friend id cannot change between runs, and each call() issues the same request with
 * the same listener.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Holds a context, friend id and listener until call() forwards them to
 * FriendWebApi.retryGetFriendInfo.
 */
final class FriendInfoRetryAction implements Action0 {
    private final Context context;
    private final long friendId;
    private final OnResponseListener listener;

    private FriendInfoRetryAction(Context context, long friendId, OnResponseListener onResponseListener) {
        this.context = context;
        this.friendId = friendId;
        this.listener = onResponseListener;
    }

    /**
     * Returns the Action0 interface type, so callers depend only on call().
     */
    public static Action0 create(Context context, long friendId, OnResponseListener onResponseListener) {
        return new FriendInfoRetryAction(context, friendId, onResponseListener);
    }

    @Override
    public void call() {
        FriendWebApi.retryGetFriendInfo(this.context, this.friendId, this.listener);
    }
}
