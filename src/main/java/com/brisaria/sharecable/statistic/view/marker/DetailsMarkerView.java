/*
 * Renders a chart marker that shows a month label and an expense amount for the highlighted entry.
 * The constructor inflates marker_details and gives its layout a 5dp corner radius and a 2dp
 * shadow at 0.25 alpha. refreshContent fills the two text views from the entry before the chart
 * draws the marker.
 */
package com.brisaria.sharecable.statistic.view.marker;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.utils.MPPointF;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.brisaria.sharecable.R;

import java.math.BigDecimal;

public class DetailsMarkerView extends MarkerView {

	private TextView tvMonth;
	private TextView tvValue;

	public DetailsMarkerView(Context context) {
		super(context, R.layout.marker_details);
		tvMonth = findViewById(R.id.tv_month);
		tvValue = findViewById(R.id.tv_value);
		QMUILinearLayout layout = findViewById(R.id.layout);
		layout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 5), QMUIDisplayHelper.dp2px(context, 2), 0.25f);
	}

	@Override
	public void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
		super.refreshContent(e, highlight);
		try {
			// Only a y of exactly 0 shows the no-data text; any other value, negative ones
			// included, is formatted as an amount.
			if (e.getY() == 0) {
				tvValue.setText("暂无数据");
			} else {
				tvValue.setText(formatAmount(e.getY(), "支出："));
			}
			// Truncates getX() to an int and adds one, so 0 shows as 1月 and 11 shows as 12月.
			tvMonth.setText(String.valueOf((int) e.getX() + 1).concat("月"));
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		super.refreshContent(e, highlight);
	}

	@Override
	public MPPointF getOffset() {
		// Moving left by half the width and up by the full height puts the marker's bottom centre
		// on the touched point.
		return new MPPointF(-(getWidth() / 2), -getHeight());
	}

	/**
	 * 金额保留两位小数，并加上前缀与单位
	 *
	 * @param amount 金额
	 * @param prefix 前缀
	 * @return 格式化后的金额
	 */
	public String formatAmount(float amount, String prefix) {
		// new BigDecimal(float) starts from the float's exact binary value and then rounds half up
		// to two places, so 3.5f with the prefix 支出： gives 支出：3.50元.
		return prefix + new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "元";
	}

}
