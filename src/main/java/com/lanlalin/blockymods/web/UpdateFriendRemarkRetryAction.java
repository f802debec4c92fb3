/*
 * Turns a friend-remark update into an rx Action0. The id and remark text are fixed in final
 * fields, so each call() repeats the same update with the same context and listener.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Captures a friend id and remark text with the context and listener for
 * FriendWebApi.retryUpdateFriendRemark.
 */
final class UpdateFriendRemarkRetryAction implements Action0 {
    private final Context context;
    private final long friendId;
    /**
     * The remark text is stored as given; null or empty text is not rejected here and reaches the
     * retry unchanged.
     */
    private final String remark;
    private final OnResponseListener listener;

    private UpdateFriendRemarkRetryAction(Context context, long friendId, String remark, OnResponseListener onResponseListener) {
        this.context = context;
        this.friendId = friendId;
        this.remark = remark;
        this.listener = onResponseListener;
    }

    public static Action0 create(Context context, long friendId, String remark, OnResponseListener onResponseListener) {
        return new UpdateFriendRemarkRetryAction(context, friendId, remark, onResponseListener);
    }

    @Override
    public void call() {
        FriendWebApi.retryUpdateFriendRemark(this.context, this.friendId, this.remark, this.listener);
    }
}
