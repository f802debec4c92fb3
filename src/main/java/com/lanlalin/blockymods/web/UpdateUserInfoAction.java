/*
 * Defers AccountApi.updateUserInfo as an rx Action0: create captures a context, a User entity and
 * a listener, and call() passes them through.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.User;

import rx.functions.Action0;

final class UpdateUserInfoAction implements Action0 {

    private final Context context;

    /**
     * A reference to the caller's User, so the values sent are the ones it holds when call() runs,
     * not when create was called.
     */
    private final User user;

    private final OnResponseListener listener;

    private UpdateUserInfoAction(Context context, User user, OnResponseListener listener) {
        this.context = context;
        this.user = user;
        this.listener = listener;
    }

    public static Action0 create(Context context, User user, OnResponseListener listener) {
        return new UpdateUserInfoAction(context, user, listener);
    }

    @Override
    public void call() {
        AccountApi.updateUserInfo(context, user, listener);
    }
}
