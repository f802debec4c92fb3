/*
 * Callback for location updates: a new Location, or a provider's status change with its extras.
 */
package com.lanlalin.blockymods.interfaces;

import android.location.Location;
import android.os.Bundle;

public interface LocationChangeListener {
    void onLocationChanged(Location location);

    void onStatusChanged(String provider, int status, Bundle extras);
}
