/*
 * Defers GameWebApi.refreshEngineUpgrade as an Action0. create captures the context, a string, a
 * long timestamp and the listener, and call forwards all four in that order.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class RefreshEngineUpgradeAction implements Action0 {

    private final Context context;
    private final String text;
    private final long timestamp;
    private final OnResponseListener listener;

    private RefreshEngineUpgradeAction(Context context, String text, long timestamp, OnResponseListener listener) {
        this.context = context;
        this.text = text;
        this.timestamp = timestamp;
        this.listener = listener;
    }

    public static Action0 create(Context context, String text, long timestamp, OnResponseListener listener) {
        return new RefreshEngineUpgradeAction(context, text, timestamp, listener);
    }

    @Override
    public void call() {
        // The timestamp is fixed when the action is built, so repeated runs send the original
        // value rather than the current time.
        GameWebApi.refreshEngineUpgrade(context, text, timestamp, listener);
    }
}
