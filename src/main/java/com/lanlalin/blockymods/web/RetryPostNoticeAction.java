/*
 * Captures a TribeNoticePost with its context and listener so TribeRequests.relayPostTribeNotice
 * can be triggered later, and again, through RxJava's Action0 with no arguments.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.TribeNoticePost;
import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Defers TribeRequests.relayPostTribeNotice. A second invocation submits the notice again.
 */
final class RetryPostNoticeAction implements Action0 {

    private final Context context;
    /**
     * Not copied: the notice object shared with the caller is what each call() passes on,
     * including any edits made after create().
     */
    private final TribeNoticePost tribeNoticePost;
    private final OnResponseListener listener;

    private RetryPostNoticeAction(Context context, TribeNoticePost tribeNoticePost, OnResponseListener listener) {
        this.context = context;
        this.tribeNoticePost = tribeNoticePost;
        this.listener = listener;
    }

    public static Action0 create(Context context, TribeNoticePost tribeNoticePost, OnResponseListener listener) {
        return new RetryPostNoticeAction(context, tribeNoticePost, listener);
    }

    @Override
    public void call() {
        TribeRequests.relayPostTribeNotice(this.context, this.tribeNoticePost, this.listener);
    }
}
