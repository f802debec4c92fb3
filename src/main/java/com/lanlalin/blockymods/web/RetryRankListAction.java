/*
 * Packages a paged tribe-rank query, a string key plus page and size, as an RxJava Action0 that
 * can be fired later with no arguments.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.relayTribeRank. The key, page and size are captured once, so each call() asks
 * for the same page.
 */
final class RetryRankListAction implements Action0 {

    private final Context context;
    private final String key;
    /**
     * Never incremented here; to move to another page the caller must create a new action.
     */
    private final int page;
    /**
     * Paired with page as given, with no range check in this class.
     */
    private final int size;
    private final OnResponseListener listener;

    private RetryRankListAction(Context context, String key, int page, int size, OnResponseListener listener) {
        this.context = context;
        this.key = key;
        this.page = page;
        this.size = size;
        this.listener = listener;
    }

    public static Action0 create(Context context, String key, int page, int size, OnResponseListener listener) {
        return new RetryRankListAction(context, key, page, size, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayTribeRank(this.context, this.key, this.page, this.size, this.listener);
    }
}
