/*
 * Keeps a string array, a single string and a listener so the tribe-update relay can run later
 * through RxJava's no-argument Action0.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.relayTribeUpdate with the arguments captured here.
 */
final class RetryInviteFriendsAction implements Action0 {

    private final Context context;
    /**
     * The caller's array is stored without copying, so edits to its elements after create() are
     * visible to the next call().
     */
    private final String[] values;
    private final String value;
    private final OnResponseListener listener;

    private RetryInviteFriendsAction(Context context, String[] values, String value, OnResponseListener listener) {
        this.context = context;
        this.values = values;
        this.value = value;
        this.listener = listener;
    }

    public static Action0 create(Context context, String[] values, String value, OnResponseListener listener) {
        return new RetryInviteFriendsAction(context, values, value, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayTribeUpdate(this.context, this.values, this.value, this.listener);
    }
}
