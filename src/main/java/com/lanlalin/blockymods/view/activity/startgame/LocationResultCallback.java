/*
 * Carries the manager, activity, caller listener and loading dialog from one requestLocation call,
 * and forwards the located result to AnnouncementManager.onLocationResult together with all of
 * them.
 */
package com.lanlalin.blockymods.view.activity.startgame;

import android.app.Activity;

import com.lanlalin.blockymods.view.dialog.LoadingDialog;
import com.lanlalin.common.interfaces.OnDataListener;

final class LocationResultCallback implements OnDataListener {
    private final AnnouncementManager announcementHelper;
    private final Activity activity;
    private final OnDataListener listener;
    private final LoadingDialog dialog;

    private LocationResultCallback(AnnouncementManager announcementHelper, Activity activity, OnDataListener listener, LoadingDialog dialog) {
        this.announcementHelper = announcementHelper;
        this.activity = activity;
        this.listener = listener;
        this.dialog = dialog;
    }

    public static OnDataListener create(AnnouncementManager announcementHelper, Activity activity, OnDataListener listener, LoadingDialog dialog) {
        return new LocationResultCallback(announcementHelper, activity, listener, dialog);
    }

    @Override
    public void onSuccess(Object o) {
        // The result is cast to TencentLocation. A null passes the cast and is treated as a failed
        // fix by onLocationResult, while any other type throws ClassCastException.
        announcementHelper.onLocationResult(activity, listener, dialog, (com.tencent.map.geolocation.TencentLocation) o);
    }
}
