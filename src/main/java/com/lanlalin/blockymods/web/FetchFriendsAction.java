/*
 * Defers AccountApi.fetchFriends as an rx Action0, storing the context and listener from create
 * and passing them through when call() is invoked.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FetchFriendsAction implements Action0 {

    private final Context context;

    /**
     * Held for the action's whole lifetime, so the listener stays referenced as long as the action
     * object is.
     */
    private final OnResponseListener listener;

    private FetchFriendsAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new FetchFriendsAction(context, listener);
    }

    @Override
    public void call() {
        AccountApi.fetchFriends(context, listener);
    }
}
