// Plain stand-in for Google Maps (a device service and renderer, not rebuilt): a camera move.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Where a move takes the camera: a point at a zoom, or the view of some bounds with padding (px),
 * which needs the map's size. Positions are reckoned in the Web Mercator world of 256 dp at zoom 0.
 */
public final class CameraUpdate {
    static final float MIN_ZOOM = 2;
    static final float MAX_ZOOM = 21;

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition resolve(int width, int height, float density) {
        if (bounds == null) {
            return new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        }
        if (width == 0 || height == 0) {
            throw new IllegalStateException("Map size can't be 0: the map's view has not been laid out yet");
        }
        double west = x(bounds.southwest.longitude);
        double east = x(bounds.northeast.longitude);
        if (east < west) {
            east += 256;
        }
        double north = y(bounds.northeast.latitude);
        double south = y(bounds.southwest.latitude);
        double scale = Math.min((width - 2 * padding) / density / (east - west), (height - 2 * padding) / density / (south - north));
        float fit = (float) (Math.log(scale) / Math.log(2));
        return new CameraPosition(new LatLng(latitude((north + south) / 2), longitude((west + east) / 2)),
                Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, fit)));
    }

    static double x(double longitude) {
        return (longitude + 180) / 360 * 256;
    }

    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256;
    }

    static double longitude(double x) {
        return x / 256 * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y / 256) * 2 * Math.PI)) - Math.PI / 2);
    }
}
