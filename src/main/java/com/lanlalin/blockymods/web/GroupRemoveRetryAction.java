/*
 * Stores the arguments of a member removal request for a retry. GroupRequests.removeFromGroup
 * creates one per call and passes it to HttpUtils.getRetryCommand, and call() resends the same
 * Context, removal parameters and listener through retryRemoveFromGroup.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.GroupRemoveParam;
import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class GroupRemoveRetryAction implements Action0 {

    private final Context context;
    /**
     * Kept by reference, not copied, so a retry sends this same object.
     */
    private final GroupRemoveParam param;
    private final OnResponseListener listener;

    private GroupRemoveRetryAction(Context context, GroupRemoveParam param, OnResponseListener listener) {
        this.context = context;
        this.param = param;
        this.listener = listener;
    }

    public static Action0 create(Context context, GroupRemoveParam param, OnResponseListener listener) {
        return new GroupRemoveRetryAction(context, param, listener);
    }

    @Override
    public void call() {
        GroupRequests.retryRemoveFromGroup(context, param, listener);
    }
}
