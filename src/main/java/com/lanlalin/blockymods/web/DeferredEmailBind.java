/*
 * Replays an email binding request: create stores the context, a type string, an EmailBindForm and
 * a listener, and call() hands all four to AccountApi.retryBindEmail. The type is an immutable
 * String fixed at create, and every replay reports to the one listener captured at create.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.EmailBindForm;
import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class DeferredEmailBind implements Action0 {

    private final Context context;

    private final String type;

    private final EmailBindForm form;

    private final OnResponseListener listener;

    private DeferredEmailBind(Context context, String type, EmailBindForm form, OnResponseListener listener) {
        this.context = context;
        this.type = type;
        this.form = form;
        this.listener = listener;
    }

    public static Action0 create(Context context, String type, EmailBindForm form, OnResponseListener listener) {
        return new DeferredEmailBind(context, type, form, listener);
    }

    @Override
    public void call() {
        // The form is stored by reference, so edits made to it after create reach retryBindEmail.
        AccountApi.retryBindEmail(this.context, this.type, this.form, this.listener);
    }
}
