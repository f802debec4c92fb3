/*
 * Defers AccountApi.fetchTasks as an rx Action0, holding the context and listener from create
 * until call() passes them through.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FetchTasksAction implements Action0 {

    private final Context context;

    private final OnResponseListener listener;

    private FetchTasksAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new FetchTasksAction(context, listener);
    }

    /**
     * Results reach the caller only through the listener given to fetchTasks; this method returns
     * nothing.
     */
    @Override
    public void call() {
        AccountApi.fetchTasks(context, listener);
    }
}
