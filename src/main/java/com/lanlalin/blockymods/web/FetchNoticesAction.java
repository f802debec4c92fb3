/*
 * Defers AccountApi.fetchNotices as an rx Action0, keeping the context and listener from create
 * until call() forwards them.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FetchNoticesAction implements Action0 {

    private final Context context;

    private final OnResponseListener listener;

    private FetchNoticesAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new FetchNoticesAction(context, listener);
    }

    /**
     * Only final fields are read, so repeated calls repeat the same fetchNotices request with
     * identical arguments.
     */
    @Override
    public void call() {
        AccountApi.fetchNotices(context, listener);
    }
}
