// Plain stand-in for Google Maps (a device service and renderer, not rebuilt): what a new marker is.
package com.google.android.gms.maps.model;

/** A marker's place and image; the map draws nothing, so title and snippet are not kept. */
public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }
}
