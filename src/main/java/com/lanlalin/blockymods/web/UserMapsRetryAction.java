/*
 * The Action0 that MapRepository.loadUserMaps passes to HttpUtils.getRetryCommand. Calling it
 * re-enters loadUserMaps through retryLoadUserMaps with the same context and listener.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class UserMapsRetryAction implements Action0 {

    private final Context context;
    private final OnResponseListener listener;

    private UserMapsRetryAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new UserMapsRetryAction(context, listener);
    }

    @Override
    public void call() {
        // loadUserMaps re-reads AccountCenter on every run, so a retry uses whichever user is
        // signed in at that moment.
        MapRepository.retryLoadUserMaps(context, listener);
    }
}
