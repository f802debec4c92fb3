/*
 * Defers AccountApi.verifyCode as an rx Action0 that captures a context, a string and a listener
 * and forwards them when call() runs.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class VerifyCodeAction implements Action0 {

    private final Context context;

    private final String code;

    private final OnResponseListener listener;

    private VerifyCodeAction(Context context, String code, OnResponseListener listener) {
        this.context = context;
        this.code = code;
        this.listener = listener;
    }

    /**
     * The factory's text parameter becomes the code field, which call() passes to verifyCode
     * unchanged and unchecked.
     */
    public static Action0 create(Context context, String text, OnResponseListener listener) {
        return new VerifyCodeAction(context, text, listener);
    }

    @Override
    public void call() {
        AccountApi.verifyCode(context, code, listener);
    }
}
