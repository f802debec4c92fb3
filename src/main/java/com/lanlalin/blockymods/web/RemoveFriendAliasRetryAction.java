package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Deferred FriendWebApi.retryRemoveFriendAlias call; friend id, context and listener are captured once and
 * never change.
 */
final class RemoveFriendAliasRetryAction implements Action0 {
    private final Context context;
    private final long friendId;
    private final OnResponseListener listener;

    private RemoveFriendAliasRetryAction(Context context, long friendId, OnResponseListener onResponseListener) {
        this.context = context;
        this.friendId = friendId;
        this.listener = onResponseListener;
    }

    public static Action0 create(Context context, long friendId, OnResponseListener onResponseListener) {
        return new RemoveFriendAliasRetryAction(context, friendId, onResponseListener);
    }

    @Override
    public void call() {
        // Every call repeats the alias removal with that same friend id.
        FriendWebApi.retryRemoveFriendAlias(this.context, this.friendId, this.listener);
    }
}
