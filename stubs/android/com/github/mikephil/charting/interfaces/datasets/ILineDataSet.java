// Stand-in for MPAndroidChart's ILineDataSet (chart data, the renderer not rebuilt here): what a
// line data set gives back to its readers.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {

    String getLabel();
}
