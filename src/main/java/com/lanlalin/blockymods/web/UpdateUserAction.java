/*
 * Packages AccountApi.updateUser as an rx Action0, holding a context, a User entity and a listener
 * until call() forwards them.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.User;

import rx.functions.Action0;

final class UpdateUserAction implements Action0 {

    private final Context context;

    /**
     * The caller's User object itself, not a copy, so changes made to it before call() runs are
     * what updateUser receives.
     */
    private final User user;

    private final OnResponseListener listener;

    private UpdateUserAction(Context context, User user, OnResponseListener listener) {
        this.context = context;
        this.user = user;
        this.listener = listener;
    }

    public static Action0 create(Context context, User user, OnResponseListener listener) {
        return new UpdateUserAction(context, user, listener);
    }

    @Override
    public void call() {
        AccountApi.updateUser(context, user, listener);
    }
}
