// Stand-in for AMap's CameraUpdate (the map SDK is a renderer, not rebuilt here): the point to
// centre the map on, and the zoom (null keeps the map's).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
