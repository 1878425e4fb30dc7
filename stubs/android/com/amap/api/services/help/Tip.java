// Small working replacement, written for this project from its callers, of AMap search's Tip: one
// input tip, a place of PlaceList.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

public class Tip {
    private final PlaceList.Place place;

    Tip(PlaceList.Place place) {
        this.place = place;
    }

    public String getName() {
        return place.title;
    }

    public LatLonPoint getPoint() {
        return new LatLonPoint(place.latitude, place.longitude);
    }

    public String getAddress() {
        return place.address;
    }

    /** Province, city and district run together, as AMap gives them. */
    public String getDistrict() {
        return place.province + place.city + place.district;
    }
}
