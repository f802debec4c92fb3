/*
 * Defers GameWebApi.refreshLatestAnnouncement as an Action0 that carries only the context and
 * listener, so every run repeats the same call.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class RefreshLatestAnnouncementAction implements Action0 {

    private final Context context;
    private final OnResponseListener listener;

    private RefreshLatestAnnouncementAction(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Action0 create(Context context, OnResponseListener listener) {
        return new RefreshLatestAnnouncementAction(context, listener);
    }

    @Override
    public void call() {
        // No announcement identifier is captured, so which announcement is fetched depends only on
        // refreshLatestAnnouncement.
        GameWebApi.refreshLatestAnnouncement(context, listener);
    }
}
