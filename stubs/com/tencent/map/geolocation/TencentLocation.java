package com.tencent.map.geolocation;

/**
 * Small replacement for Tencent's location result (not served): a position in degrees, as
 * com.lanlalin.tencentmaputils.TencentLocationProvider reads it from Android's location service.
 */
public class TencentLocation {
    private final double latitude;
    private final double longitude;

    public TencentLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
