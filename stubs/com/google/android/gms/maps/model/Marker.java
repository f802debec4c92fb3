// Plain stand-in for Google Maps (a device service and renderer, not rebuilt): a marker the map holds.
package com.google.android.gms.maps.model;

import java.util.Collection;

/** A marker on a map (kept, not drawn); removing it takes it off that map. */
public final class Marker {
    private final Collection<Marker> map;
    private LatLng position;
    private BitmapDescriptor icon;

    public Marker(MarkerOptions options, Collection<Marker> map) {
        this.map = map;
        position = options.position;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void remove() {
        map.remove(this);
    }
}
