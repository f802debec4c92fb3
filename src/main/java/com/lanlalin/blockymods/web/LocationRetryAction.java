/*
 * Re-runs a location report. MapRepository.reportLocation builds this action from its own
 * arguments and passes it to HttpUtils.getRetryCommand, and call sends the same coordinates back
 * through MapRepository.retryReportLocation.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class LocationRetryAction implements Action0 {

    private final Context context;
    private final Double latitude;
    private final Double longitude;
    private final OnResponseListener listener;

    private LocationRetryAction(Context context, Double latitude, Double longitude, OnResponseListener listener) {
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
        this.listener = listener;
    }

    public static Action0 create(Context context, Double latitude, Double longitude, OnResponseListener listener) {
        return new LocationRetryAction(context, latitude, longitude, listener);
    }

    @Override
    public void call() {
        // Latitude and longitude are boxed Doubles, so null values are carried through to the next
        // report unchanged.
        MapRepository.retryReportLocation(context, latitude, longitude, listener);
    }
}
