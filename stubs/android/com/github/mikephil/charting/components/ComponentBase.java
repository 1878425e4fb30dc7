// Stand-in for MPAndroidChart's ComponentBase (settings of a chart part, the renderer not rebuilt
// here): keeps the enabled flag, text colour and text size handed to it.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** @param size in dp, as given */
    public void setTextSize(float size) {
        // MPAndroidChart clamps it to 6..24 first and stores pixels.
        textSize = size;
    }

}
