/*
 * Stores the arguments of a group info update so it can be resent as an RxJava Action0.
 * GroupRequests.updateGroupInfo builds one for each call's retry command, and call() passes the
 * same Context, parameter object and listener to retryUpdateGroupInfo.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.GroupInfoParam;
import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class GroupInfoParamRetryAction implements Action0 {

    private final Context context;
    /**
     * Kept by reference, not copied, so a retry sends this same object.
     */
    private final GroupInfoParam param;
    private final OnResponseListener listener;

    private GroupInfoParamRetryAction(Context context, GroupInfoParam param, OnResponseListener listener) {
        this.context = context;
        this.param = param;
        this.listener = listener;
    }

    public static Action0 create(Context context, GroupInfoParam param, OnResponseListener listener) {
        return new GroupInfoParamRetryAction(context, param, listener);
    }

    @Override
    public void call() {
        GroupRequests.retryUpdateGroupInfo(context, param, listener);
    }
}
