/*
 * Defers a GameWebApi.refreshChatRoom call. create captures a context, a room id string and a
 * listener, and call() forwards them unchanged, so each run targets the same room with the same
 * listener.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class ContextStringListenerGAction implements Action0 {
    private final Context context;
    /**
     * The room id is not validated here, and a null value is passed straight through.
     */
    private final String roomId;
    private final OnResponseListener listener;

    private ContextStringListenerGAction(Context context, String roomId, OnResponseListener onResponseListener) {
        this.context = context;
        this.roomId = roomId;
        this.listener = onResponseListener;
    }

    public static Action0 create(Context context, String roomId, OnResponseListener onResponseListener) {
        return new ContextStringListenerGAction(context, roomId, onResponseListener);
    }

    @Override
    public void call() {
        GameWebApi.refreshChatRoom(this.context, this.roomId, this.listener);
    }
}
