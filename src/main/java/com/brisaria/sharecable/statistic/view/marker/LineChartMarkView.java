/*
 * Renders a line-chart marker that, for the highlighted x, shows the value of the first and second
 * data set at that index as a percentage after the set's label, plus a date taken from an x-axis
 * formatter. The views are filled only when the host chart is a LineChart. Each refresh ends by
 * passing the entry on to the base class. getOffset centres the marker above the point.
 */
package com.brisaria.sharecable.statistic.view.marker;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;
import java.util.List;

public class LineChartMarkView extends MarkerView {
    private TextView tvFirstValue;
    private TextView tvSecondValue;
    private TextView tvDate;
    DecimalFormat decimalFormat;

    private IAxisValueFormatter xAxisFormatter;

    protected LineChartMarkView() {
        super(null, 0);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
        Chart chartView = getChartView();
        if (chartView instanceof LineChart) {
            LineChart lineChart = (LineChart) chartView;

            List<ILineDataSet> dataSets = lineChart.getLineData().getDataSets();
            for (int i = 0; i < dataSets.size(); i++) {
                LineDataSet lineDataSet = (LineDataSet) dataSets.get(i);
                // The highlight's x, truncated to an int, is used as a list index, so x 3.0 reads
                // each set's fourth entry and every set needs at least x+1 values.
                Entry entry = lineDataSet.getValues().get((int) e.getX());
                float v1 = entry.getY();
                // Sets after the second are still read but are shown nowhere.
                if (i == 0) {
                    // Values are held as fractions and multiplied by 100 for display, so 0.25 is
                    // formatted as 25 followed by %.
                    tvFirstValue.setText(lineDataSet.getLabel() + "：" + decimalFormat.format(v1 * 100) + "%");
                }
                if (i == 1) {
                    tvSecondValue.setText(lineDataSet.getLabel() + "：" + decimalFormat.format(v1 * 100) + "%");
                }
            }
            // The axis argument is null, so the formatter must work from the x value alone.
            tvDate.setText(xAxisFormatter.getFormattedValue(e.getX(), null));
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
