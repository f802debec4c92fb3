/*
 * A LocationListener that forwards location and status updates to an optional
 * LocationChangeListener and shows a toast when a provider is turned on or off. Each callback
 * checks its field for null before using it. Static helpers check location permission and compute
 * the great-circle distance between two coordinates.
 */
package com.lanlalin.blockymods.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.lanlalin.blockymods.interfaces.LocationChangeListener;

public class LocationHelper implements LocationListener {

    private LocationChangeListener listener;

    private Context context;

    @Override
    public void onLocationChanged(Location location) {
        Log.d("LocationHelper", "onLocationChanged: ");
        if(listener != null) listener.onLocationChanged(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.d("LocationHelper", "onStatusChanged: provider");
        if(listener != null) listener.onStatusChanged(provider, status, extras);
    }

    @Override
    public void onProviderEnabled(String provider) {
        if(context != null) TipToastUtils.showNegativeTip(context, "Location service is turned on");
        Log.d("LocationHelper", "onProviderEnabled: " + provider);
    }

    @Override
    public void onProviderDisabled(String provider) {
        if(context != null) TipToastUtils.showNegativeTip(context, "Location service is turned off");
        Log.d("LocationHelper", "onProviderDisabled: " + provider);
    }


    /**
     * Check position permissions
     *
     * @param context context
     * @return boolean
     */
    public static boolean checkLocationPermission(@NonNull Context context) {
        // Either grant is enough, so an app holding only coarse location permission passes.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 計算兩個經緯度座標點間的距離
     * @param lat1  地點1緯度
     * @param lng1  地點1經度
     * @param lat2  地點2緯度
     * @param lng2  地點2經度
     * @return 距離 (單位：公里)
     */
    public static double calculateDistance(double lat1, double lng1, double lat2, double lng2) {
        // 6378.137 km is the equatorial radius of the WGS-84 ellipsoid, so the result is in
        // kilometres.
        double R=6378.137;

        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = toRadians(lng1) - toRadians(lng2);
        // Haversine formula: a is the latitude difference and b the longitude difference in
        // radians; s is the central angle between the two points.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) + Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));
        s = s * R;
        // Rounds to four decimals (0.1 m): 1.234567 km becomes 12345.67, rounds to 12346, and ends
        // as 1.2346.
        s = Math.round(s * 10000) / 10000d;   //xx公里；

        return s;
    }

    /**
     * Degrees to radians: 180 becomes π, 90 becomes π/2.
     */
    private static double toRadians(double d) {
        return d * Math.PI / 180.0d;
    }

}
