/*
 * Defers a set-password request as an rx Action0: create stores a context, a SetPasswordForm and a
 * listener, and call() passes them to AccountApi.setPassword.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.SetPasswordForm;
import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class SetPasswordAction implements Action0 {

    private final Context context;

    /**
     * Holds a reference to the caller's form, so its contents are read by setPassword only when
     * call() runs, not at creation.
     */
    private final SetPasswordForm form;

    private final OnResponseListener listener;

    private SetPasswordAction(Context context, SetPasswordForm form, OnResponseListener listener) {
        this.context = context;
        this.form = form;
        this.listener = listener;
    }

    public static Action0 create(Context context, SetPasswordForm form,
                                 OnResponseListener listener) {
        return new SetPasswordAction(context, form, listener);
    }

    @Override
    public void call() {
        AccountApi.setPassword(context, form, listener);
    }
}
