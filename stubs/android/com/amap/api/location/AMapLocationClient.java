// Stand-in for AMap's AMapLocationClient (the location SDK is a device, not rebuilt here): the
// device's position is the setting sharecable.location, "latitude,longitude" (by default a point
// in Hangzhou, where the place list of the search replacement lies). startLocation hands one fix
// (error code 0) to the listener on the main thread, with the address of the nearest place of
// PlaceList when the option asks for it: that place is the AOI when the fix lies within 100 m of
// it, else the POI the fix is near.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;

public class AMapLocationClient {
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Delivers a single fix whether or not the option asks for one, where AMap's client keeps
     * sending fixes until stopped unless once-location is set.
     */
    public void startLocation() {
        String[] position = System.getProperty("sharecable.location", "30.2720,120.1630").split(",");
        final AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(position[0].trim()));
        location.setLongitude(Double.parseDouble(position[1].trim()));
        if (option.isNeedAddress()) {
            PlaceList.Place place = PlaceList.nearest(location.getLatitude(), location.getLongitude());
            location.setCity(place.city);
            location.setDistrict(place.district);
            location.setStreet(place.street);
            if (place.distanceTo(location.getLatitude(), location.getLongitude()) <= 100) {
                location.setAoiName(place.title);
            } else {
                location.setPoiName(place.title);
            }
        }
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
