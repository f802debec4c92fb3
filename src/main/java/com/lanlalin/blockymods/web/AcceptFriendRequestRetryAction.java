/*
 * Wraps a pending accept-friend-request call as an rx Action0. create captures the context, friend
 * id and listener in final fields, and each call() hands those same values to
 * FriendWebApi.retryAcceptFriendRequest, so the object can be stored and run again later.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Holds the arguments for FriendWebApi.retryAcceptFriendRequest so it can run later as an Action0.
 */
final class AcceptFriendRequestRetryAction implements Action0 {
    private final Context context;
    private final long friendId;
    private final OnResponseListener listener;

    private AcceptFriendRequestRetryAction(Context context, long friendId, OnResponseListener onResponseListener) {
        this.context = context;
        this.friendId = friendId;
        this.listener = onResponseListener;
    }

    /**
     * This factory stands in for the private constructor and returns the object typed only as
     * Action0.
     */
    public static Action0 create(Context context, long friendId, OnResponseListener onResponseListener) {
        return new AcceptFriendRequestRetryAction(context, friendId, onResponseListener);
    }

    @Override
    public void call() {
        FriendWebApi.retryAcceptFriendRequest(this.context, this.friendId, this.listener);
    }
}
