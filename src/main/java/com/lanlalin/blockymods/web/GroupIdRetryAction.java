/*
 * Captures a group info request's Context, group id and listener for a later retry.
 * GroupRequests.loadGroupInfo creates one per call, and call() hands the same values to
 * retryLoadGroupInfo, which sends the request again.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class GroupIdRetryAction implements Action0 {

    private final Context context;
    private final long groupId;
    private final OnResponseListener listener;

    private GroupIdRetryAction(Context context, long groupId, OnResponseListener listener) {
        this.context = context;
        this.groupId = groupId;
        this.listener = listener;
    }

    public static Action0 create(Context context, long groupId, OnResponseListener listener) {
        return new GroupIdRetryAction(context, groupId, listener);
    }

    @Override
    public void call() {
        GroupRequests.retryLoadGroupInfo(context, groupId, listener);
    }
}
