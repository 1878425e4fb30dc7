// Stand-in for AMap's AMapLocationListener (the location SDK is a device, not rebuilt here).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
