/*
 * Captures a group detail request's Context, group id and listener so the request can be replayed.
 * GroupRequests.loadGroupDetail creates one per call for HttpUtils.getRetryCommand, and call()
 * passes the same three values to retryLoadGroupDetail, which issues a fresh request.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class GroupDetailRetryAction implements Action0 {

    private final Context context;
    private final long groupId;
    private final OnResponseListener listener;

    private GroupDetailRetryAction(Context context, long groupId, OnResponseListener listener) {
        this.context = context;
        this.groupId = groupId;
        this.listener = listener;
    }

    public static Action0 create(Context context, long groupId, OnResponseListener listener) {
        return new GroupDetailRetryAction(context, groupId, listener);
    }

    @Override
    public void call() {
        GroupRequests.retryLoadGroupDetail(context, groupId, listener);
    }
}
