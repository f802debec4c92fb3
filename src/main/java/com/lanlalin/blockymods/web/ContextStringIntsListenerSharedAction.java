/*
 * Defers a paged game-list request filtered by type. create captures a context, type string, page
 * number, page size, order value and listener, and call() forwards them to
 * GameWebApi.refreshGamePageByType in that same order.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class ContextStringIntsListenerSharedAction implements Action0 {
    private final Context context;
    private final String type;
    private final int pageNo;
    private final int pageSize;
    private final int order;
    private final OnResponseListener listener;

    private ContextStringIntsListenerSharedAction(Context context, String type, int pageNo, int pageSize, int order, OnResponseListener onResponseListener) {
        this.context = context;
        this.type = type;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.order = order;
        this.listener = onResponseListener;
    }

    /**
     * pageNo, pageSize and order are all ints, so passing two of them in swapped positions still
     * compiles. Keep the argument order as type, pageNo, pageSize, order.
     */
    public static Action0 create(Context context, String type, int pageNo, int pageSize, int order, OnResponseListener onResponseListener) {
        return new ContextStringIntsListenerSharedAction(context, type, pageNo, pageSize, order, onResponseListener);
    }

    @Override
    public void call() {
        GameWebApi.refreshGamePageByType(this.context, this.type, this.pageNo, this.pageSize, this.order, this.listener);
    }
}
