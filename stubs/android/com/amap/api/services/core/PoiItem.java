// Small working replacement, written for this project from its callers, of AMap search's PoiItem:
// one place of PlaceList found by a POI search.
package com.amap.api.services.core;

public class PoiItem {
    private final PlaceList.Place place;

    public PoiItem(PlaceList.Place place) {
        this.place = place;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(place.latitude, place.longitude);
    }

    public String getProvinceName() {
        return place.province;
    }

    public String getCityName() {
        return place.city;
    }

    public String getAdName() {
        return place.district;
    }

    public String getTitle() {
        return place.title;
    }

    public String getSnippet() {
        return place.address;
    }
}
