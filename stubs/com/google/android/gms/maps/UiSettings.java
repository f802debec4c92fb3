// Plain stand-in for Google Maps (a device service and renderer, not rebuilt): the map's controls.
package com.google.android.gms.maps;

/** The stand-in map shows no toolbar or compass and takes no gestures, so these change nothing. */
public final class UiSettings {

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }
}
