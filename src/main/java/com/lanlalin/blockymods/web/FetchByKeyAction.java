/*
 * Packages a call to TribeRequests.relayClanInfo as an rx Action0: create stores a context, an int
 * and a listener, and call() forwards them unchanged.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class FetchByKeyAction implements Action0 {

    private final Context context;

    /**
     * The int given to create, sent as relayClanInfo's second argument without any range check.
     */
    private final int id;

    private final OnResponseListener listener;

    private FetchByKeyAction(Context context, int id, OnResponseListener listener) {
        this.context = context;
        this.id = id;
        this.listener = listener;
    }

    public static Action0 create(Context context, int id, OnResponseListener listener) {
        return new FetchByKeyAction(context, id, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayClanInfo(context, id, listener);
    }
}
