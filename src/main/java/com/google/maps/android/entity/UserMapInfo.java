/*
 * Carries one user's coordinates, picture reference, id and distance to a map clustering library
 * through the ClusterItem methods. Keeping two doubles rather than a LatLng field lets Java
 * serialization write the object whole.
 */
package com.google.maps.android.entity;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import java.io.Serializable;

/**
 * A user placed on the friend-match map. The position is made from latitude and longitude on each
 * call (LatLng is not Serializable).
 */
public class UserMapInfo implements ClusterItem, Serializable {

    /**
     * Fixed serialization version, so it does not shift with compiler-computed values.
     */
    private static final long serialVersionUID = 1L;

    private double latitude;
    private double longitude;
    private String pic;
    private long userId;
    /**
     * Neither constructor sets this, so it reads 0.0 until setDistance is called.
     */
    private double distance;

    public UserMapInfo(double latitude, double longitude, String pic, long userId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.pic = pic;
        this.userId = userId;
    }

    public UserMapInfo() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPic() {
        return pic;
    }

    public long getUserId() {
        return userId;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    @Override
    public LatLng getPosition() {
        // Built fresh on each call, so later setLatitude or setLongitude changes show up here;
        // LatLng clamps latitude to -90..90 and wraps longitude, so 190 becomes -170.
        return new LatLng(latitude, longitude);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }
}
