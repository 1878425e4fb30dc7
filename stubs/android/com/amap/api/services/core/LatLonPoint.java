// Small working replacement, written for this project from its callers, of AMap search's
// LatLonPoint (AMap's search asks AMap's servers, which can't be reached here): a latitude and
// longitude.
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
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
