/*
 * Checks whether device location is switched on and opens the system location settings screen.
 */
package com.lanlalin.blockymods.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class LocationUtils {

    /**
     * True when either the GPS or the network provider is enabled; false when no LocationManager
     * is available.
     */
    public static final boolean isLocationEnabled(Context context) {
        LocationManager locationManager;
        boolean isEnabled = false;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            isEnabled = gpsEnabled || networkEnabled;
        }
       return isEnabled;
    }

    public static void openLocationSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The return from the settings screen arrives in the activity's onActivityResult with
        // requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
