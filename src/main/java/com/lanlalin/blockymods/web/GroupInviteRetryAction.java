/*
 * Stores the arguments of a group invite request for a retry. GroupRequests.inviteToGroup creates
 * one per call and passes it to HttpUtils.getRetryCommand, and call() sends the same Context,
 * invite parameters and listener through retryInviteToGroup.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.GroupInviteParam;
import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class GroupInviteRetryAction implements Action0 {

    private final Context context;
    /**
     * Kept by reference, not copied, so a retry sends this same object.
     */
    private final GroupInviteParam param;
    private final OnResponseListener listener;

    private GroupInviteRetryAction(Context context, GroupInviteParam param, OnResponseListener listener) {
        this.context = context;
        this.param = param;
        this.listener = listener;
    }

    public static Action0 create(Context context, GroupInviteParam param, OnResponseListener listener) {
        return new GroupInviteRetryAction(context, param, listener);
    }

    @Override
    public void call() {
        GroupRequests.retryInviteToGroup(context, param, listener);
    }
}
