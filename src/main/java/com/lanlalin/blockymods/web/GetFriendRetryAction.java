/*
 * Turns a single-friend lookup into an rx Action0. Because the friend id, context and listener are
 * final, every run of the action repeats the identical FriendWebApi.retryGetFriend call.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Deferred FriendWebApi.retryGetFriend call keyed by friend id; the context and listener are passed
 * along unchanged.
 */
final class GetFriendRetryAction implements Action0 {
    private final Context context;
    private final long friendId;
    private final OnResponseListener listener;

    private GetFriendRetryAction(Context context, long friendId, OnResponseListener onResponseListener) {
        this.context = context;
        this.friendId = friendId;
        this.listener = onResponseListener;
    }

    /**
     * Returns the Action0 interface type, so callers see only call() and cannot read the stored
     * id.
     */
    public static Action0 create(Context context, long friendId, OnResponseListener onResponseListener) {
        return new GetFriendRetryAction(context, friendId, onResponseListener);
    }

    @Override
    public void call() {
        FriendWebApi.retryGetFriend(this.context, this.friendId, this.listener);
    }
}
