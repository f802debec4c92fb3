/*
 * Turns a friend-request rejection into an rx Action0. The friend id, context and listener are
 * fixed in final fields at create, so each run of call() sends the same rejection with the same
 * listener.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Captures a context, friend id and listener so FriendWebApi.retryRejectFriendRequest can be invoked
 * later, possibly more than once.
 */
final class RejectFriendRequestRetryAction implements Action0 {
    private final Context context;
    /**
     * The long id is stored as given; zero or negative values are not rejected here.
     */
    private final long friendId;
    private final OnResponseListener listener;

    private RejectFriendRequestRetryAction(Context context, long friendId, OnResponseListener onResponseListener) {
        this.context = context;
        this.friendId = friendId;
        this.listener = onResponseListener;
    }

    public static Action0 create(Context context, long friendId, OnResponseListener onResponseListener) {
        return new RejectFriendRequestRetryAction(context, friendId, onResponseListener);
    }

    @Override
    public void call() {
        FriendWebApi.retryRejectFriendRequest(this.context, this.friendId, this.listener);
    }
}
