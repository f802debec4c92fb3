/*
 * Turns a friend removal into an rx Action0. The friend id, context and listener are fixed in
 * final fields, so each call() repeats FriendWebApi.retryRemoveFriend for the same friend with the
 * same listener.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Holds the friend id, context and listener for a later FriendWebApi.retryRemoveFriend call.
 */
final class RemoveFriendRetryAction implements Action0 {
    private final Context context;
    private final long friendId;
    private final OnResponseListener listener;

    private RemoveFriendRetryAction(Context context, long friendId, OnResponseListener onResponseListener) {
        this.context = context;
        this.friendId = friendId;
        this.listener = onResponseListener;
    }

    /**
     * Returns the Action0 interface type, so callers can only run the action, not read its id.
     */
    public static Action0 create(Context context, long friendId, OnResponseListener onResponseListener) {
        return new RemoveFriendRetryAction(context, friendId, onResponseListener);
    }

    @Override
    public void call() {
        FriendWebApi.retryRemoveFriend(this.context, this.friendId, this.listener);
    }
}
