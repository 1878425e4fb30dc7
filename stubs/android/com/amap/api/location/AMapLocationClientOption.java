// Stand-in for AMap's AMapLocationClientOption (the location SDK is a device, not rebuilt here):
// keeps the settings the app makes.
package com.amap.api.location;

public class AMapLocationClientOption {
    /**
     * Never read; AMap repeats fixes when this is false.
     */
    private boolean onceLocation;
    private boolean needAddress = true;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }
}
