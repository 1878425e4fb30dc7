/*
 * Turns a latitude/longitude point into a formatted address string with AMap's reverse geocoding.
 * One shared instance holds the application context. Each reverseGeocode call builds its own
 * GeocodeSearch with a listener that forwards only successful results to that call's callback. The
 * query runs asynchronously, so reverseGeocode returns before any address is known.
 */
package com.brisaria.sharecable.support.utils;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.brisaria.sharecable.common.bean.LatLngEntity;

/**
 * 逆地理编码: 把经纬度转成地址文字, 结果在主线程交给回调
 */
public class ReverseGeocoder {
    private static ReverseGeocoder instance;

    private Context context;

    public interface GeocodeCallback {
        void onAddress(String address);
    }

    private ReverseGeocoder(Context context) {
        // The application context is kept because the shared instance lives as long as the process
        // and must not hold an activity.
        this.context = context.getApplicationContext();
    }

    public static ReverseGeocoder getInstance(Context context) {
        if (instance == null) {
            synchronized (ReverseGeocoder.class) {
                if (instance == null) {
                    instance = new ReverseGeocoder(context);
                }
            }
        }
        return instance;
    }

    /**
     * Each request has its own search, so a callback gets the address of its own point. A failed
     * search (result code other than 1000, or no address) calls nothing.
     */
    public void reverseGeocode(LatLngEntity latLng, final GeocodeCallback callback) {
        // A new search per call keeps listeners apart. Two overlapping requests never deliver each
        // other's address.
        GeocodeSearch search = new GeocodeSearch(context);
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // rCode为1000时，查询是成功的
                if (rCode == 1000 && result != null && result.getRegeocodeAddress() != null) {
                    callback.onAddress(result.getRegeocodeAddress().getFormatAddress());
                }
            }

            // Only reverse queries are sent, so forward-geocode results never arrive and need no
            // handling.
            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }
        });
        // 200米范围内的地点
        search.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.getLatitude(), latLng.getLongitude()),
                200, GeocodeSearch.AMAP));
    }
}
