// Plain stand-in for Google Maps (a device service and renderer, not rebuilt): what is told the map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
