// Small working replacement, written for this project from its callers, of AMap search's
// GeocodeSearch (AMap's search asks AMap's servers, which can't be reached here): reverse geocoding
// over PlaceList. The address of a point is the nearest place's province, city and district,
// followed by its street address and name when that place lies within the query's radius; it is
// handed to the listener (code 1000) on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Always answers 1000, AMap's success code, with at least the district; AMap's search can
     * answer with an error code instead.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        PlaceList.Place place = PlaceList.nearest(point.getLatitude(), point.getLongitude());
        String address = place.province + place.city + place.district;
        if (place.distanceTo(point.getLatitude(), point.getLongitude()) <= query.getRadius()) {
            address += place.address + place.title;
        }
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(address));
        final OnGeocodeSearchListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onRegeocodeSearched(result, 1000);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
