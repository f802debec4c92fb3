package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Deferred FriendWebApi.retryBlockFriend call; friend id, context and listener are captured once and
 * never change.
 */
final class BlockFriendRetryAction implements Action0 {
    private final Context context;
    private final long friendId;
    private final OnResponseListener listener;

    private BlockFriendRetryAction(Context context, long friendId, OnResponseListener onResponseListener) {
        this.context = context;
        this.friendId = friendId;
        this.listener = onResponseListener;
    }

    public static Action0 create(Context context, long friendId, OnResponseListener onResponseListener) {
        return new BlockFriendRetryAction(context, friendId, onResponseListener);
    }

    @Override
    public void call() {
        // Every call repeats the block request with that same friend id.
        FriendWebApi.retryBlockFriend(this.context, this.friendId, this.listener);
    }
}
