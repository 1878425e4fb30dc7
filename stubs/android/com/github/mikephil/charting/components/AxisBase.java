// Stand-in for MPAndroidChart's AxisBase (an axis drawn by the renderer, not rebuilt here): keeps
// the settings and the value formatter handed to it.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private float granularity = 1f;
    private boolean customAxisMin;
    private float axisMinimum;
    private boolean gridDashedLine;
    private float gridDashLineLength;
    private float gridDashSpaceLength;
    private float gridDashPhase;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setAxisMinimum(float min) {
        // MPAndroidChart also recomputes the axis range from the maximum here; this stub keeps
        // only the flag and the value.
        customAxisMin = true;
        axisMinimum = min;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        // MPAndroidChart builds a DashPathEffect from these three numbers.
        gridDashedLine = true;
        gridDashLineLength = lineLength;
        gridDashSpaceLength = spaceLength;
        gridDashPhase = phase;
    }

}
