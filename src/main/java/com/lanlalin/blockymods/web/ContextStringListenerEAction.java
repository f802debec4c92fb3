/*
 * Defers a game lookup by code. create captures a context, a code string and a listener, and
 * call() passes them to GameWebApi.refreshGameByCode, repeating the same code whenever the action
 * runs again.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class ContextStringListenerEAction implements Action0 {
    private final Context context;
    /**
     * The code is held as given; null or empty codes are not checked here.
     */
    private final String code;
    private final OnResponseListener listener;

    private ContextStringListenerEAction(Context context, String code, OnResponseListener onResponseListener) {
        this.context = context;
        this.code = code;
        this.listener = onResponseListener;
    }

    public static Action0 create(Context context, String code, OnResponseListener onResponseListener) {
        return new ContextStringListenerEAction(context, code, onResponseListener);
    }

    @Override
    public void call() {
        GameWebApi.refreshGameByCode(this.context, this.code, this.listener);
    }
}
