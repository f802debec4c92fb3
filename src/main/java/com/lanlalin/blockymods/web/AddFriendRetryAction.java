/*
 * Defers an add-friend request. create stores the context, the FriendRequestAdd object and the
 * listener in final fields, and call() passes them unchanged to FriendWebApi.retryAddFriend.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.FriendRequestAdd;
import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Keeps a FriendRequestAdd, context and listener so FriendWebApi.retryAddFriend can be issued later.
 */
final class AddFriendRetryAction implements Action0 {
    private final Context context;
    /**
     * The request object is kept by reference, not copied, so any change the caller makes to it
     * before call() runs is what reaches retryAddFriend.
     */
    private final FriendRequestAdd request;
    private final OnResponseListener listener;

    private AddFriendRetryAction(Context context, FriendRequestAdd friendRequestAdd, OnResponseListener onResponseListener) {
        this.context = context;
        this.request = friendRequestAdd;
        this.listener = onResponseListener;
    }

    public static Action0 create(Context context, FriendRequestAdd friendRequestAdd, OnResponseListener onResponseListener) {
        return new AddFriendRetryAction(context, friendRequestAdd, onResponseListener);
    }

    @Override
    public void call() {
        FriendWebApi.retryAddFriend(this.context, this.request, this.listener);
    }
}
