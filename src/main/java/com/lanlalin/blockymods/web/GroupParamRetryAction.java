/*
 * Stores the arguments of a create-group request as an RxJava Action0. GroupRequests.submitGroup
 * makes one per call for its retry command, and call() resubmits the same Context, parameter
 * object and listener through retrySubmitGroup.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.GroupParam;
import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class GroupParamRetryAction implements Action0 {

    private final Context context;
    /**
     * Kept by reference, not copied, so a retry sends this same object.
     */
    private final GroupParam param;
    private final OnResponseListener listener;

    private GroupParamRetryAction(Context context, GroupParam param, OnResponseListener listener) {
        this.context = context;
        this.param = param;
        this.listener = listener;
    }

    public static Action0 create(Context context, GroupParam param, OnResponseListener listener) {
        return new GroupParamRetryAction(context, param, listener);
    }

    @Override
    public void call() {
        GroupRequests.retrySubmitGroup(context, param, listener);
    }
}
