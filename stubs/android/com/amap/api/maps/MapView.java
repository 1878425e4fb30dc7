// Stand-in for AMap's MapView (the map SDK is a renderer, not rebuilt here): a plain view that
// draws no map and holds the AMap controller; its lifecycle calls only stop the camera callbacks
// once destroyed.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        map = new AMap();
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Does nothing; AMap's MapView needs these calls to run its map.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.setOnCameraChangeListener(null);
    }
}
