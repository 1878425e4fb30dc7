package com.brisaria.sharecable.statistic.view.marker;

import android.annotation.SuppressLint;
import android.widget.TextView;

import c.b.a.a.c.d_2;
import c.b.a.a.e.b.f_2;
import c.b.a.a.i.e_2;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.l;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Marker for a line chart: for the highlighted index it shows the first two data sets as
 * percentages and adds an x-axis label from xAxisFormatter.
 */
public class LineChartMarkView extends MarkerView {
    private TextView tvFirstValue;
    private TextView tvSecondValue;
    private TextView tvDate;
    DecimalFormat decimalFormat;

    private d_2 xAxisFormatter;

    protected LineChartMarkView() {
        super(null, 0);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void a(Entry e, c.b.a.a.d.d_2 highlight) {
        Chart chartView = getChartView();
        if (chartView instanceof LineChart) {
            LineChart lineChart = (LineChart) chartView;

            List<f_2> dataSets = lineChart.getLineData().c();
            for (int i = 0; i < dataSets.size(); i++) {
                l lineDataSet = (l) dataSets.get(i);
                // Every data set is read at the highlighted entry's index, so each set must have
                // an entry at that position.
                Entry entry = (Entry) lineDataSet.H0().get((int) e.d());
                float v1 = entry.c();
                if (i == 0) {
                    // The value is multiplied by 100 before formatting, so 0.25 becomes 25 plus
                    // "%". Sets after the second are ignored.
                    tvFirstValue.setText(lineDataSet.j() + "：" + decimalFormat.format(v1 * 100) + "%");
                }
                if (i == 1) {
                    tvSecondValue.setText(lineDataSet.j() + "：" + decimalFormat.format(v1 * 100) + "%");
                }
            }
            tvDate.setText(xAxisFormatter.a(e.d(), null));
        }
        super.a(e, highlight);
    }

    @Override
    public e_2 getOffset() {
        // Offset (-width/2, -height) centres the marker horizontally above the anchor; a 200×80
        // view gives (-100, -80).
        return new e_2(-(getWidth() / 2), -getHeight());
    }
}
