/*
 * Defers GameWebApi.refreshEngineUpgradeSilently as an Action0. It captures the same four
 * arguments as RefreshEngineUpgradeAction, but call goes to the silent variant instead.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class RefreshEngineUpgradeSilentlyAction implements Action0 {

    private final Context context;
    private final String text;
    private final long timestamp;
    private final OnResponseListener listener;

    private RefreshEngineUpgradeSilentlyAction(Context context, String text, long timestamp, OnResponseListener listener) {
        this.context = context;
        this.text = text;
        this.timestamp = timestamp;
        this.listener = listener;
    }

    public static Action0 create(Context context, String text, long timestamp, OnResponseListener listener) {
        return new RefreshEngineUpgradeSilentlyAction(context, text, timestamp, listener);
    }

    @Override
    public void call() {
        // The target is the only difference from RefreshEngineUpgradeAction: pointing this at
        // refreshEngineUpgrade would make the two actions identical.
        GameWebApi.refreshEngineUpgradeSilently(context, text, timestamp, listener);
    }
}
