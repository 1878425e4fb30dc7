// Stand-in for MPAndroidChart's MarkerView (drawn by the chart's renderer, not rebuilt here): a
// RelativeLayout that inflates the given layout; refreshContent measures and lays it out again.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {

    private Chart chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        if (layoutResource != 0) {
            LayoutInflater.from(context).inflate(layoutResource, this);
        }
    }

    public Chart getChartView() {
        // Always null here, as nothing sets it; MPAndroidChart's MarkerView has setChartView.
        return chartView;
    }

    /** Where the marker is drawn relative to the highlighted point. */
    public MPPointF getOffset() {
        // A new zero point on each call; MPAndroidChart returns an offset that can be set.
        return new MPPointF();
    }

    /** Called with the highlighted entry; subclasses fill their views, then call this. */
    public void refreshContent(Entry e, Highlight highlight) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
