package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.EmailBindForm;
import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Captures one email-bind request so it can be run again with the same values each time call runs.
 */
final class DeferredEmailBind implements Action0 {

    private final Context context;

    private final String url;

    private final EmailBindForm form;

    private final OnResponseListener listener;

    private DeferredEmailBind(Context context, String url, EmailBindForm form, OnResponseListener listener) {
        this.context = context;
        this.url = url;
        this.form = form;
        this.listener = listener;
    }

    public static Action0 create(Context context, String url, EmailBindForm form, OnResponseListener listener) {
        return new DeferredEmailBind(context, url, form, listener);
    }

    @Override
    public void call() {
        // The form is stored by reference, so edits made to it after create reach retryBindEmail.
        AccountApi.retryBindEmail(this.context, this.url, this.form, this.listener);
    }
}
