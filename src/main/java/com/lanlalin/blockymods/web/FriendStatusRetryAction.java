/*
 * Lets a friend-status request run later through rx. create stores the context and listener, and
 * call() passes that pair to FriendWebApi.retryGetFriendStatus each time it runs.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Deferred FriendWebApi.retryGetFriendStatus call; it carries no id, only the context and listener.
 */
final class FriendStatusRetryAction implements Action0 {
    private final Context context;
    private final OnResponseListener listener;

    private FriendStatusRetryAction(Context context, OnResponseListener onResponseListener) {
        this.context = context;
        this.listener = onResponseListener;
    }

    /**
     * Each create returns a new instance; nothing is cached.
     */
    public static Action0 create(Context context, OnResponseListener onResponseListener) {
        return new FriendStatusRetryAction(context, onResponseListener);
    }

    @Override
    public void call() {
        FriendWebApi.retryGetFriendStatus(this.context, this.listener);
    }
}
