/*
 * Defers a phone-binding request as an rx Action0: create captures a context, a PhoneBindForm and
 * a listener, and call() hands them to AccountApi.bindPhone.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.PhoneBindForm;
import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class PhoneBindAction implements Action0 {

    private final Context context;

    /**
     * A reference to the caller's form rather than a copy, so changes made to that object before
     * call() runs are what get forwarded.
     */
    private final PhoneBindForm form;

    private final OnResponseListener listener;

    private PhoneBindAction(Context context, PhoneBindForm form, OnResponseListener listener) {
        this.context = context;
        this.form = form;
        this.listener = listener;
    }

    public static Action0 create(Context context, PhoneBindForm form, OnResponseListener listener) {
        return new PhoneBindAction(context, form, listener);
    }

    @Override
    public void call() {
        AccountApi.bindPhone(context, form, listener);
    }
}
