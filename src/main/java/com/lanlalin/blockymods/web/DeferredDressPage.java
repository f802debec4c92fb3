/*
 * Captures every argument of DressItemService.fetchDressItems (the id string, kit, page, context
 * and listener) so call() can re-run it through retryFetchDressItems. The long and int are copied
 * at create, and the String is immutable, so a replay always receives the same values.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class DeferredDressPage implements Action0 {

    private final Context context;

    private final String id;

    private final long kit;

    private final int page;

    private final OnResponseListener listener;

    private DeferredDressPage(Context context, String id, long kit, int page, OnResponseListener listener) {
        this.context = context;
        this.id = id;
        this.kit = kit;
        this.page = page;
        this.listener = listener;
    }

    public static Action0 create(Context context, String id, long kit, int page, OnResponseListener listener) {
        return new DeferredDressPage(context, id, kit, page, listener);
    }

    @Override
    public void call() {
        DressItemService.retryFetchDressItems(this.context, this.id, this.kit, this.page, this.listener);
    }
}
