/*
 * Connects StatisticAllFragment's view fields to the views of an inflated layout and releases them
 * again. The constructor looks up each required id in source, casts it to the field's type and
 * assigns it directly into the fragment's package-visible field. The four range tabs also get
 * click listeners that forward to onViewClicked, and these views are kept in their own fields so
 * unbind can detach them. unbind may run only once: it clears the target, nulls every field the
 * constructor set and removes the four listeners.
 */
package com.brisaria.sharecable.statistic.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.ExpandableListView;

public class StatisticAllFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private StatisticAllFragment target;

  /**
   * The four tab views, kept only so unbind can remove the click listeners attached to them.
   */
  private View thisMonthView;
  private View lastMonthView;
  private View thisWeekView;
  private View lastWeekView;

  /**
   * Called through ButterKnife.bind with the fragment and the inflated root. findRequiredView and
   * findRequiredViewAsType throw IllegalStateException with the given description when the id is
   * missing from source, and the cast helpers throw when the view has another type, so a layout
   * that drops or changes one of these views fails at bind time.
   */
  public StatisticAllFragment_ViewBinding(final StatisticAllFragment target, View source) {
    this.target = target;

    target.lchartStatistic = Utils.findRequiredViewAsType(source, R.id.lchart_statistic, "field 'lchartStatistic'", LineChart.class);
    View view;
    // The description names both the field and the click method, so a lookup failure points to
    // both uses of this view.
    view = Utils.findRequiredView(source, R.id.tv_statistic_thismon, "field 'tvStatisticThismon' and method 'onViewClicked'");
    target.tvStatisticThismon = Utils.castView(view, R.id.tv_statistic_thismon, "field 'tvStatisticThismon'", TextView.class);
    thisMonthView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks; doClick passes the clicked view
    // on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_statistic_lastmon, "field 'tvStatisticLastmon' and method 'onViewClicked'");
    target.tvStatisticLastmon = Utils.castView(view, R.id.tv_statistic_lastmon, "field 'tvStatisticLastmon'", TextView.class);
    lastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_statistic_thisweek, "field 'tvStatisticThisweek' and method 'onViewClicked'");
    target.tvStatisticThisweek = Utils.castView(view, R.id.tv_statistic_thisweek, "field 'tvStatisticThisweek'", TextView.class);
    thisWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_statistic_lastweek, "field 'tvStatisticLastweek' and method 'onViewClicked'");
    target.tvStatisticLastweek = Utils.castView(view, R.id.tv_statistic_lastweek, "field 'tvStatisticLastweek'", TextView.class);
    lastWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids ql_statistic_1, ql_statistic_2 and ql_statistic_3 are the month, week and equipment
    // cards.
    target.qlMonthCard = Utils.findRequiredViewAsType(source, R.id.ql_statistic_1, "field 'qlMonthCard'", QMUILinearLayout.class);
    target.tvMonthEarningLabel = Utils.findRequiredViewAsType(source, R.id.tv_month_earning_label, "field 'tvMonthEarningLabel'", TextView.class);
    target.tvMonthAmount = Utils.findRequiredViewAsType(source, R.id.tv_month_amount, "field 'tvMonthAmount'", TextView.class);
    target.ivMonthAmountTrend = Utils.findRequiredViewAsType(source, R.id.iv_month_amount_trend, "field 'ivMonthAmountTrend'", ImageView.class);
    target.tvMonthAmountTrend = Utils.findRequiredViewAsType(source, R.id.tv_month_amount_trend, "field 'tvMonthAmountTrend'", TextView.class);
    target.tvMonthOrderLabel = Utils.findRequiredViewAsType(source, R.id.tv_month_order_label, "field 'tvMonthOrderLabel'", TextView.class);
    target.tvMonthOrder = Utils.findRequiredViewAsType(source, R.id.tv_month_order, "field 'tvMonthOrder'", TextView.class);
    target.ivMonthOrderTrend = Utils.findRequiredViewAsType(source, R.id.iv_month_order_trend, "field 'ivMonthOrderTrend'", ImageView.class);
    target.tvMonthOrderTrend = Utils.findRequiredViewAsType(source, R.id.tv_month_order_trend, "field 'tvMonthOrderTrend'", TextView.class);
    target.tvWeekEarningLabel = Utils.findRequiredViewAsType(source, R.id.tv_week_earning_label, "field 'tvWeekEarningLabel'", TextView.class);
    target.tvWeekAmount = Utils.findRequiredViewAsType(source, R.id.tv_week_amount, "field 'tvWeekAmount'", TextView.class);
    target.ivWeekAmountTrend = Utils.findRequiredViewAsType(source, R.id.iv_week_amount_trend, "field 'ivWeekAmountTrend'", ImageView.class);
    target.tvWeekAmountTrend = Utils.findRequiredViewAsType(source, R.id.tv_week_amount_trend, "field 'tvWeekAmountTrend'", TextView.class);
    target.tvWeekOrderLabel = Utils.findRequiredViewAsType(source, R.id.tv_week_order_label, "field 'tvWeekOrderLabel'", TextView.class);
    target.tvWeekOrder = Utils.findRequiredViewAsType(source, R.id.tv_week_order, "field 'tvWeekOrder'", TextView.class);
    target.ivWeekOrderTrend = Utils.findRequiredViewAsType(source, R.id.iv_week_order_trend, "field 'ivWeekOrderTrend'", ImageView.class);
    target.tvWeekOrderTrend = Utils.findRequiredViewAsType(source, R.id.tv_week_order_trend, "field 'tvWeekOrderTrend'", TextView.class);
    target.qlWeekCard = Utils.findRequiredViewAsType(source, R.id.ql_statistic_2, "field 'qlWeekCard'", QMUILinearLayout.class);
    target.elvEquipment = Utils.findRequiredViewAsType(source, R.id.elv_equipment, "field 'elvEquipment'", ExpandableListView.class);
    target.qlEquipmentCard = Utils.findRequiredViewAsType(source, R.id.ql_statistic_3, "field 'qlEquipmentCard'", QMUILinearLayout.class);
  }

  /**
   * Reads target into a local, throws if it is already null, then clears the field before touching
   * views, so a second call fails at once instead of working on stale references.
   */
  @Override
  public void unbind() {
    StatisticAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no view references; fragment code that reads a view field
    // afterwards gets null.
    target.lchartStatistic = null;
    target.tvStatisticThismon = null;
    target.tvStatisticLastmon = null;
    target.tvStatisticThisweek = null;
    target.tvStatisticLastweek = null;
    target.qlMonthCard = null;
    target.tvMonthEarningLabel = null;
    target.tvMonthAmount = null;
    target.ivMonthAmountTrend = null;
    target.tvMonthAmountTrend = null;
    target.tvMonthOrderLabel = null;
    target.tvMonthOrder = null;
    target.ivMonthOrderTrend = null;
    target.tvMonthOrderTrend = null;
    target.tvWeekEarningLabel = null;
    target.tvWeekAmount = null;
    target.ivWeekAmountTrend = null;
    target.tvWeekAmountTrend = null;
    target.tvWeekOrderLabel = null;
    target.tvWeekOrder = null;
    target.ivWeekOrderTrend = null;
    target.tvWeekOrderTrend = null;
    target.qlWeekCard = null;
    target.elvEquipment = null;
    target.qlEquipmentCard = null;

    // Each listener is removed before its view reference is dropped, so the detached tab views no
    // longer hold callbacks into the fragment.
    thisMonthView.setOnClickListener(null);
    thisMonthView = null;
    lastMonthView.setOnClickListener(null);
    lastMonthView = null;
    thisWeekView.setOnClickListener(null);
    thisWeekView = null;
    lastWeekView.setOnClickListener(null);
    lastWeekView = null;
  }
}
