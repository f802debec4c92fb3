/*
 * Captures a phone binding request for later replay: the context, type string, PhoneBindForm and
 * listener given to create are held in final fields, and each call() forwards them unchanged to
 * AccountApi.retryBindPhone. The final fields fix which objects are used, not their contents, so
 * only the String type is certain to stay the same.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.PhoneBindForm;
import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class DeferredPhoneBind implements Action0 {

    private final Context context;

    private final String type;

    private final PhoneBindForm form;

    private final OnResponseListener listener;

    private DeferredPhoneBind(Context context, String type, PhoneBindForm form, OnResponseListener listener) {
        this.context = context;
        this.type = type;
        this.form = form;
        this.listener = listener;
    }

    public static Action0 create(Context context, String type, PhoneBindForm form, OnResponseListener listener) {
        return new DeferredPhoneBind(context, type, form, listener);
    }

    @Override
    public void call() {
        // The form is stored by reference, so edits made to it after create reach retryBindPhone.
        AccountApi.retryBindPhone(this.context, this.type, this.form, this.listener);
    }
}
