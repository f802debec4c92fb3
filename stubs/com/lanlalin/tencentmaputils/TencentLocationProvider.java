package com.lanlalin.tencentmaputils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.lanlalin.common.interfaces.OnDataListener;
import com.tencent.map.geolocation.TencentLocation;

/**
 * Small replacement for the Tencent map SDK's one-shot locating (not served): asks Android's
 * location service. The freshest last-known fix answers at once; without one, a single update is
 * requested from the network (else GPS) provider. The listener gets a TencentLocation, or null when
 * no provider is there or the app lacks the permission.
 */
public final class TencentLocationProvider {

    private TencentLocationProvider() {
    }

    @SuppressLint("MissingPermission")
    public static void locate(Context context, final OnDataListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            listener.onSuccess(null);
            return;
        }
        try {
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (best != null) {
                listener.onSuccess(new TencentLocation(best.getLatitude(), best.getLongitude()));
                return;
            }
            String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            if (!manager.isProviderEnabled(provider)) {
                listener.onSuccess(null);
                return;
            }
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onSuccess(new TencentLocation(location.getLatitude(), location.getLongitude()));
                }

                @Override
                public void onStatusChanged(String p, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String p) {
                }

                @Override
                public void onProviderDisabled(String p) {
                    listener.onSuccess(null);
                }
            }, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            listener.onSuccess(null);
        }
    }
}
