/*
 * Holds a name with a page and page size so TribeRequests.relaySearchRecommendations can be run
 * later through RxJava's no-argument Action0.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.relaySearchRecommendations. The name, page and size are fixed, so calling again repeats
 * the same page.
 */
final class RetrySearchTribesAction implements Action0 {

    private final Context context;
    private final String name;
    /**
     * Captured once and never advanced, so fetching another page needs a fresh action built with a
     * new page value.
     */
    private final int page;
    private final int size;
    private final OnResponseListener listener;

    private RetrySearchTribesAction(Context context, String name, int page, int size, OnResponseListener listener) {
        this.context = context;
        this.name = name;
        this.page = page;
        this.size = size;
        this.listener = listener;
    }

    public static Action0 create(Context context, String name, int page, int size, OnResponseListener listener) {
        return new RetrySearchTribesAction(context, name, page, size, listener);
    }

    @Override
    public void call() {
        // Arguments go out in factory order: name, page, size.
        TribeRequests.relaySearchRecommendations(this.context, this.name, this.page, this.size, this.listener);
    }
}
