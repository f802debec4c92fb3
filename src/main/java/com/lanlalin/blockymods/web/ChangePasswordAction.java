/*
 * Wraps a password change as an rx Action0 that runs later: create captures a context, a
 * ChangePasswordForm and a listener, and call() passes all three unchanged to
 * AccountApi.changePassword.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.ChangePasswordForm;
import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class ChangePasswordAction implements Action0 {

    private final Context context;

    private final ChangePasswordForm form;

    private final OnResponseListener listener;

    private ChangePasswordAction(Context context, ChangePasswordForm form,
                                 OnResponseListener listener) {
        this.context = context;
        this.form = form;
        this.listener = listener;
    }

    /**
     * Returns only the Action0 interface, and because the constructor is private this factory is
     * the one way to build an instance.
     */
    public static Action0 create(Context context, ChangePasswordForm form,
                                 OnResponseListener listener) {
        return new ChangePasswordAction(context, form, listener);
    }

    /**
     * The fields are final, so each invocation forwards the same form object again.
     */
    @Override
    public void call() {
        AccountApi.changePassword(context, form, listener);
    }
}
