/*
 * Stores the arguments of a keyword group search as an RxJava Action0. GroupRequests.searchGroups
 * creates one per call for its retry command, and call() reruns the search through
 * retrySearchGroups with the same Context, numeric value, keyword and listener.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class KeywordPageRetryAction implements Action0 {

    private final Context context;
    /**
     * Holds the long that searchGroups passes as offset, and call() hands it back in that same
     * position.
     */
    private final long groupId;
    private final String keyword;
    private final OnResponseListener listener;

    private KeywordPageRetryAction(Context context, long groupId, String keyword, OnResponseListener listener) {
        this.context = context;
        this.groupId = groupId;
        this.keyword = keyword;
        this.listener = listener;
    }

    public static Action0 create(Context context, long groupId, String keyword, OnResponseListener listener) {
        return new KeywordPageRetryAction(context, groupId, keyword, listener);
    }

    @Override
    public void call() {
        GroupRequests.retrySearchGroups(context, groupId, keyword, listener);
    }
}
