// Stand-in for AMap's UiSettings (the map SDK is a renderer, not rebuilt here): keeps the setting.
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled = true;

    /**
     * Only stored; no zoom buttons exist, unlike AMap's map.
     */
    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
