/*
 * Lets a recommended-friends request run later as an rx Action0. Only a context and a listener are
 * captured, so every call() repeats the same FriendWebApi.retryGetRecommendFriends request with no
 * other parameters.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Holds what FriendWebApi.retryGetRecommendFriends needs so it can run later as an Action0.
 */
final class RecommendFriendsRetryAction implements Action0 {
    private final Context context;
    private final OnResponseListener listener;

    private RecommendFriendsRetryAction(Context context, OnResponseListener onResponseListener) {
        this.context = context;
        this.listener = onResponseListener;
    }

    /**
     * Each create returns a new instance, even for the same context and listener.
     */
    public static Action0 create(Context context, OnResponseListener onResponseListener) {
        return new RecommendFriendsRetryAction(context, onResponseListener);
    }

    @Override
    public void call() {
        FriendWebApi.retryGetRecommendFriends(this.context, this.listener);
    }
}
