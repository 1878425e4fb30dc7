/*
 * Sets up an AMap location client for a single fix that carries address fields. createOption
 * builds the settings, and createClient binds them and a listener to a new client. The caller owns
 * that client and starts it.
 */
package com.brisaria.sharecable.support.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位客户端的创建: 单次定位, 带地址信息(城市、区、街道、AOI/POI)
 */
public class LocationClientFactory {

    /**
     * Each call returns a new option object, so changing one caller's option never changes the
     * settings of another client.
     */
    public static AMapLocationClientOption createOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 选点页面只需要一次定位, 之后由用户移动地图
        option.setOnceLocation(true);
        // Without this flag a fix carries only coordinates, and the city, district and street
        // fields stay unfilled.
        option.setNeedAddress(true);
        return option;
    }

    /**
     * The client is created on the application context, so it does not hold the activity; the
     * caller starts it once the location permission is granted.
     */
    public static AMapLocationClient createClient(Context context, AMapLocationClientOption option,
                                                  AMapLocationListener listener) {
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationOption(option);
        client.setLocationListener(listener);
        return client;
    }
}
