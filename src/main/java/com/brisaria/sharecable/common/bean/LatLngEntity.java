/*
 * Stores a fixed longitude and latitude pair, built from a comma-separated string, from two
 * doubles or from an AMap LatLonPoint.
 */
package com.brisaria.sharecable.common.bean;

import com.amap.api.services.core.LatLonPoint;

/**
 * @description 自定义一个位置类，用来存储位置的经纬度信息
 */
public class LatLngEntity {
    private final double longitude;
    private final double latitude;

    /**
     * Expects "longitude,latitude" order, so "120.1,30.2" yields longitude 120.1 and latitude
     * 30.2. A string without a comma throws ArrayIndexOutOfBoundsException, and a non-number
     * throws NumberFormatException.
     */
    public LatLngEntity(String value) {
        this.longitude = Double.parseDouble(value.split(",")[0]);
        this.latitude = Double.parseDouble(value.split(",")[1]);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Takes latitude first, the reverse of the string form.
     */
    public LatLngEntity(double latitude, double longitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public LatLngEntity(LatLonPoint latLonPoint) {
        this.longitude = latLonPoint.getLongitude();
        this.latitude = latLonPoint.getLatitude();
    }
}
