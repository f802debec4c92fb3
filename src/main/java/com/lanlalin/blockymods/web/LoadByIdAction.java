/*
 * Defers TribeRequests.relayTribeMembers as an rx Action0: create stores a context, an int id and
 * a listener, and call() forwards them when invoked.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class LoadByIdAction implements Action0 {

    private final Context context;

    /**
     * Passed as relayTribeMembers' second argument exactly as given, with no range check.
     */
    private final int id;

    private final OnResponseListener listener;

    private LoadByIdAction(Context context, int id, OnResponseListener listener) {
        this.context = context;
        this.id = id;
        this.listener = listener;
    }

    public static Action0 create(Context context, int id, OnResponseListener listener) {
        return new LoadByIdAction(context, id, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayTribeMembers(context, id, listener);
    }
}
