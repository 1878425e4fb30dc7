/*
 * Shows a merchant's share earnings statistics: a line chart of per-day totals for a chosen range,
 * month and week summary cards with trend arrows, and an equipment list. A tap on one of four
 * range tabs goes through selectDateRange, which stores startDate, endDate and dateType and asks
 * the presenter to load the day list. The loaded rows arrive in showDayStat, which rebuilds
 * entries and xLabels in buildChartData and then draws them in initChart. showShareStat and
 * showEquipmentStat fill the cards from the presenter's other results. Views are bound in
 * onCreateView and released in onDestroy through the stored Unbinder.
 */
package com.brisaria.sharecable.statistic.view.fragment;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_WEEK;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.util.DayLabels;
import com.brisaria.sharecable.util.MoneyFormatter;
import com.brisaria.sharecable.common.base.BaseFragment;
import com.brisaria.sharecable.common.widget.ExpandableListView;
import com.brisaria.sharecable.statistic.presenter.StatisticFragmentPresenter;
import com.brisaria.sharecable.statistic.model.bean.MchDayData;
import com.brisaria.sharecable.statistic.model.bean.StaEquipment;
import com.brisaria.sharecable.statistic.model.bean.StaShare;
import com.brisaria.sharecable.statistic.view.adapter.StaEquipmentAdapter;
import com.brisaria.sharecable.statistic.view.fragment.contract.StatisticView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 统计
 */
public class StatisticAllFragment extends BaseFragment implements StatisticView {

    /**
     * The view fields are package-visible and never assigned in this class, because the binding
     * class writes them in its constructor and nulls them in unbind; they are null before
     * ButterKnife.bind and after onDestroy.
     */
    LineChart lchartStatistic;
    TextView tvStatisticThismon;   //本月
    TextView tvStatisticLastmon;  //上月
    TextView tvStatisticThisweek;  //本周
    TextView tvStatisticLastweek;  //上周
    /**
     * Bound to the layout's ql_statistic_1 card; qlWeekCard and qlEquipmentCard are bound to
     * ql_statistic_2 and ql_statistic_3.
     */
    QMUILinearLayout qlMonthCard;
    TextView tvMonthEarningLabel;  // 本月收益
    TextView tvMonthAmount;  // 金额
    ImageView ivMonthAmountTrend;  //箭头
    TextView tvMonthAmountTrend;  //箭头比例文字
    TextView tvMonthOrderLabel;  //本月实际支付
    TextView tvMonthOrder;  //实际支付
    ImageView ivMonthOrderTrend;
    TextView tvMonthOrderTrend;
    TextView tvWeekEarningLabel;  //本周收益
    TextView tvWeekAmount;
    ImageView ivWeekAmountTrend;
    TextView tvWeekAmountTrend;
    TextView tvWeekOrderLabel;  //本周实际支付
    TextView tvWeekOrder;
    ImageView ivWeekOrderTrend;
    TextView tvWeekOrderTrend;
    QMUILinearLayout qlWeekCard;
    ExpandableListView elvEquipment;  //设备列表
    QMUILinearLayout qlEquipmentCard;

    /**
     * Returned by ButterKnife.bind; onDestroy calls unbind on it once, and a second call would
     * throw.
     */
    private Unbinder unbinder;

    private StatisticFragmentPresenter presenter;

    /**
     * The selected range as yyyy-MM-dd strings, written only by selectDateRange and returned by
     * getStartDate and getEndDate.
     */
    private String startDate;
    private String endDate;
    /**
     * 0 is this month, 1 last month, 2 this week, 3 last week; showDayStat passes the stored value
     * to buildChartData so the chart follows the last selected tab.
     */
    private int dateType;
    /**
     * Chart points and their axis labels, replaced as a pair by buildChartData; xLabels.get(i) is
     * the label for the entry whose x is i.
     */
    private List<Entry> entries;
    private List<String> xLabels;
    private StaEquipmentAdapter equipmentAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, so the root's XML layout_ attributes are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_statistic, null, false);

        // Binding comes first because initViews writes to the tab TextViews, the chart and the
        // three cards.
        unbinder = ButterKnife.bind(this, view);
        // The presenter must exist before initViews, since selectDateRange ends by calling
        // presenter.loadAgentDayList.
        initPresenter();
        initViews();

        return view;
    }

    private void initViews() {
        // Starts on the this-month tab, which also fills startDate and endDate and requests the
        // day list before the chart is styled.
        selectDateRange(0); //默认是选择本月
        // Applies the axis, legend and line settings; showDayStat runs it again after each data
        // load.
        initChart();

        int betweenPadding = QMUIDisplayHelper.dp2px(getContext(),10);
        int aroundPadding = QMUIDisplayHelper.dp2px(getContext(),5);

        // All three cards get a 10dp radius, 5dp shadow elevation and 0.35 shadow alpha, with the
        // dp values converted to pixels for the screen density.
        qlMonthCard.setRadiusAndShadow(betweenPadding,aroundPadding,0.35F);
        qlWeekCard.setRadiusAndShadow(betweenPadding,aroundPadding,0.35F);
        qlEquipmentCard.setRadiusAndShadow(betweenPadding,aroundPadding,0.35F);

        equipmentAdapter = new StaEquipmentAdapter(getContext());
        elvEquipment.setAdapter(equipmentAdapter);

    }


    private void initPresenter() {
        presenter = new StatisticFragmentPresenter(this);
    }

    @Override
    public void initData() {
        // Requests the per-day list and the share summary; onStart makes the same two requests, so
        // each time the fragment starts the data is loaded again.
        presenter.loadAgentDayList();
        presenter.loadShareStatistics();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.loadAgentDayList();
        presenter.loadShareStatistics();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every bound view field and removes the tab click listeners; views must not be
        // touched after this.
        unbinder.unbind();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * Attached to the four range tabs by the binding class; a view with any other id falls through
     * the switch and nothing happens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_statistic_thismon://本月
                selectDateRange(0);
                break;
            case R.id.tv_statistic_lastmon://上月
                selectDateRange(1);
                break;
            case R.id.tv_statistic_thisweek://本周
                selectDateRange(2);
                break;
            case R.id.tv_statistic_lastweek://上周
                selectDateRange(3);
                break;
        }
    }


    /**
     * Clears the selected state of every tab and then selects only the one for dateType, computes
     * the range from today's date and requests the day list. An unknown dateType still stores the
     * value and triggers a load, but leaves all tabs unselected and startDate and endDate
     * unchanged.
     */
    private void selectDateRange(int dateType) {
        tvStatisticThismon.setSelected(false);
        tvStatisticLastmon.setSelected(false);
        tvStatisticThisweek.setSelected(false);
        tvStatisticLastweek.setSelected(false);

        this.dateType = dateType;
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(new Date());

        // The yyyy-MM-dd pattern is the same one buildChartData uses for its day slots.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        switch (dateType) {
            case 0: //本月
                tvStatisticThismon.setSelected(true);
                // Today is recorded as the end before the day is moved back to the 1st, so on the
                // 15th of a month the range is the 1st through the 15th.
                endDate = format.format(calendar.getTime());
                calendar.set(DAY_OF_MONTH, 1);
                startDate = format.format(calendar.getTime());
                break;
            case 1: //上月
                tvStatisticLastmon.setSelected(true);
                // Going back one month and then to day 1 gives the first of last month; roll then
                // steps one day back inside that month only, wrapping from the 1st to its last
                // day, so a 30-day month ends on day 30 with the month unchanged.
                calendar.add(calendar.MONTH, -1);
                calendar.set(DAY_OF_MONTH, 1);
                startDate = format.format(calendar.getTime());
                calendar.roll(DAY_OF_MONTH, -1);
                endDate = format.format(calendar.getTime());
                break;
            case 2: //本周
                tvStatisticThisweek.setSelected(true);
                endDate = format.format(calendar.getTime());
                // DAY_OF_WEEK 1 is Sunday in Calendar; setting it moves to that day within the
                // current week, as the Calendar's first-day-of-week setting defines it, and today
                // stays the end.
                calendar.set(DAY_OF_WEEK, 1);
                startDate = format.format(calendar.getTime());
                break;
            case 3: //上周
                tvStatisticLastweek.setSelected(true);
                // Going back seven days lands in the previous week, whose day 1 (Sunday) and day 7
                // (Saturday) become start and end.
                calendar.add(DAY_OF_MONTH, -7);
                calendar.set(DAY_OF_WEEK, 1);
                startDate = format.format(calendar.getTime());
                calendar.set(DAY_OF_WEEK, 7);
                endDate = format.format(calendar.getTime());
                break;
        }

        // Reached for every dateType, known or not.
        presenter.loadAgentDayList();

    }

    @Override
    public void showDayStat(List<MchDayData> mchDayDatas) {
        buildChartData(dateType, mchDayDatas);
        initChart();
    }


    //初始化图表
    private void initChart() {
        // A new data set is made from the current entries on every call; its label is empty
        // because the legend form is NONE.
        LineDataSet dataSet = new LineDataSet(entries, "");

        LineData lineData = new LineData(dataSet);

        dataSet.setColor(getResources().getColor(R.color.maincolor));
        dataSet.setHighLightColor(getResources().getColor(R.color.maincolor)); // 设置点击高亮后的颜色
        dataSet.setLineWidth(1.0f);  //设置曲线宽度
        dataSet.setDrawCircles(false);
        dataSet.setCircleRadius(10f);  //设置圆的半径
        dataSet.setDrawCircleHole(true); // 设置允许画圆心
        dataSet.setCircleHoleRadius(1.0f); //设置圆心半径
        dataSet.setHighlightLineWidth(15f); //设置突出显示线的宽度
        // CUBIC_BEZIER draws a smoothed curve through the points instead of straight segments.
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        YAxis rightYAxis = lchartStatistic.getAxisRight();
        rightYAxis.setEnabled(false); //设置右边不可用

        YAxis leftYAxis = lchartStatistic.getAxisLeft();
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);
        leftYAxis.setEnabled(true);
        // The left axis always starts at 0, so small totals are drawn against a zero baseline.
        leftYAxis.setAxisMinimum(0f);//设置一个最小值

        rightYAxis.setAxisMinimum(0f);//设置一个最小值

        XAxis xAxis = lchartStatistic.getXAxis();
        xAxis.setTextColor(getResources().getColor(R.color.txcolorlight));     // 底部字体颜色
        xAxis.setTextSize(11.0f);                // 底部字体大小
        xAxis.setAxisMinimum(0f);  // 设置一个最小值
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 底部刻度显示位置
        // Granularity 1 keeps labels on whole x values, which are the indices that the formatter
        // maps into xLabels.
        xAxis.setGranularity(1f); // 设置标签之间的间隔


        // The formatter shows xLabels.get(i) at x value i; for this month on the 15th, x=0 shows
        // 1号 and x=14 shows 15号.
        IndexAxisValueFormatter xAxisValueFormatter = new IndexAxisValueFormatter(xLabels);
        xAxis.setValueFormatter(xAxisValueFormatter);

        Legend legend = lchartStatistic.getLegend();// 图例
        legend.setForm(Legend.LegendForm.NONE);//不显示图例
        legend.setTextColor(Color.WHITE);//设置为白色字体

        Description desc = new Description();
        desc.setEnabled(false);

        lchartStatistic.setDescription(desc);
        lineData.setDrawValues(false); //数据集不显示Y轴方向上的值
        lchartStatistic.setData(lineData);
        // Redraws the chart with the new data and settings.
        lchartStatistic.invalidate();
    }

    /**
     * Makes one placeholder row per day of the range in date order, copies onto them the totals
     * the loaded rows have for those dates, and turns slot i into the point (i, total). Day counts
     * come from today's date: this month uses today's day of month, last month its length, this
     * week today's day of week with Sunday as 1, and last week always 7. On the 3rd of a month,
     * this month gives three points labeled 1号, 2号 and 3号; on a Tuesday, this week gives three
     * points, Sunday to Tuesday.
     */
    private void buildChartData(int dateType, List<MchDayData> mchDayDatas) {
        // Removes the chart's previous data before the lists are rebuilt.
        lchartStatistic.clear();

        Calendar calendar = Calendar.getInstance();

        calendar.setTime(new Date());
        int dayOfMonth = calendar.get(DAY_OF_MONTH);  //今天是本月第几天
        int dayOfWeek = calendar.get(DAY_OF_WEEK); //本周已经过去几天 1代表星期天
        // The calendar is used here only to measure last month's length: its day 1 rolled back one
        // day within the month is its last day, e.g. 31 for a 31-day month. Each case below resets
        // it to today before use.
        calendar.add(calendar.MONTH, -1);
        calendar.set(DAY_OF_MONTH, 1);
        calendar.roll(DAY_OF_MONTH, -1);
        int dayOfLastMonth = calendar.get(DAY_OF_MONTH); //上个月多少天

        entries = new ArrayList<Entry>(); //entries是x轴和y轴上的坐标
        entries.clear();
        xLabels = new ArrayList<String>();
        xLabels.clear();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        // Placeholder rows that hold only a date until fillShareTotals copies a total onto them.
        List<MchDayData> sDatas = new ArrayList<MchDayData>();

        switch (dateType) {
            case 0: //本月
                //初始化显示日期和标签
                calendar.setTime(new Date());
                calendar.set(DAY_OF_MONTH, 1);
                // Walks from the 1st up to and including today, labelling slot i as day i+1.
                for (int i = 0; i < dayOfMonth; i++) {
                    MchDayData data = new MchDayData();

                    data.setShareDate(format.format(calendar.getTime()));
                    sDatas.add(data);
                    calendar.add(DAY_OF_MONTH, 1);
                    xLabels.add((i + 1) + "号");
                }
                //处理有数据的金额

                sDatas = fillShareTotals(sDatas, mchDayDatas);

                for (int i = 0; i < dayOfMonth; i++) {

                    // A day with no matching loaded row keeps the total that a newly constructed
                    // MchDayData has.
                    entries.add(new Entry(i, MoneyFormatter.toFloat(sDatas.get(i).getShareTotal())));
                }
                break;
            case 1: //上个月
                //初始化显示日期和标签
                calendar.setTime(new Date());
                calendar.add(calendar.MONTH, -1);
                calendar.set(DAY_OF_MONTH, 1);
                // Walks every day of last month from its 1st, dayOfLastMonth slots in all.
                for (int i = 0; i < dayOfLastMonth; i++) {
                    MchDayData data = new MchDayData();

                    data.setShareDate(format.format(calendar.getTime()));
                    sDatas.add(data);
                    calendar.add(DAY_OF_MONTH, 1);
                    xLabels.add((i + 1) + "号");
                }

                //处理有数据的金额

                sDatas = fillShareTotals(sDatas, mchDayDatas);


                for (int i = 0; i < dayOfLastMonth; i++) {
                    entries.add(new Entry(i, MoneyFormatter.toFloat(sDatas.get(i).getShareTotal())));
                }
                break;
            case 2: //本周
                //初始化显示日期和标签
                calendar.setTime(new Date());
                calendar.set(DAY_OF_WEEK, 1);
                // Walks from the week's day 1 forward; dayOfWeek counts the days from Sunday
                // through today, e.g. 4 on a Wednesday.
                for (int i = 0; i < dayOfWeek; i++) {
                    MchDayData data = new MchDayData();

                    data.setShareDate(format.format(calendar.getTime()));
                    sDatas.add(data);
                    calendar.add(DAY_OF_MONTH, 1);
                    // Week labels come from DayLabels.weekDayLabel by slot index, so slot 0 holds
                    // the label for the week's first day.
                    xLabels.add(DayLabels.weekDayLabel(i));
                }


                //处理有数据的金额
                sDatas = fillShareTotals(sDatas, mchDayDatas);

                for (int i = 0; i < dayOfWeek; i++) {
                    entries.add(new Entry(i, MoneyFormatter.toFloat(sDatas.get(i).getShareTotal())));
                }
                break;
            case 3: //上周
                calendar.setTime(new Date());
                // Seven days back and then day 1 gives the previous week's Sunday; all seven days
                // through Saturday get a slot.
                calendar.add(DAY_OF_MONTH, -7);
                calendar.set(DAY_OF_WEEK, 1);

                for (int i = 0; i < 7; i++) {
                    MchDayData data = new MchDayData();

                    data.setShareDate(format.format(calendar.getTime()));
                    sDatas.add(data);
                    calendar.add(DAY_OF_MONTH, 1);
                    xLabels.add(DayLabels.weekDayLabel(i));
                }

                //处理有数据的金额
                sDatas = fillShareTotals(sDatas, mchDayDatas);

                for (int i = 0; i < 7; i++) {
                    entries.add(new Entry(i, MoneyFormatter.toFloat(sDatas.get(i).getShareTotal())));
                }
                break;
        }
    }

    /**
     * For each placeholder, scans every loaded row and copies its shareTotal when the two
     * yyyy-MM-dd strings are equal. With duplicate dates the last matching row wins, and rows
     * outside the range are skipped. The given list is changed in place and that same list is
     * returned; the cost is placeholders times rows comparisons.
     */
    private List<MchDayData> fillShareTotals(List<MchDayData> sDatas, List<MchDayData> mchDayDatas) {

        for (int i = 0; i < sDatas.size(); i++) {
            MchDayData sData = sDatas.get(i);

            for (MchDayData mchDayData : mchDayDatas) {
                if (sData.getShareDate().equals(mchDayData.getShareDate())) {
                    sDatas.get(i).setShareTotal(mchDayData.getShareTotal());
                }
            }
        }

        return sDatas;

    }

    @Override
    public String getStartDate() {
        return startDate;
    }

    @Override
    public String getEndDate() {
        return endDate;
    }

    @Override
    public void showShareStat(StaShare staShare) {

        tvMonthAmount.setText(MoneyFormatter.format(staShare.getMonthShare()));

        BigDecimal monthProportion = staShare.getMonthProportion();

        if (monthProportion == null) {
            tvMonthAmountTrend.setText("----");
            ivMonthAmountTrend.setVisibility(View.GONE);
            tvMonthAmountTrend.setTextColor(getResources().getColor(R.color.txcolorlight));
        } else if (monthProportion.compareTo(BigDecimal.ZERO) == -1) {
            // The sign is dropped from the text; the arrow's selected state alone carries the
            // direction.
            tvMonthAmountTrend.setText(MoneyFormatter.formatDouble(Math.abs(monthProportion.doubleValue())) + "%");
            ivMonthAmountTrend.setVisibility(View.VISIBLE);
            ivMonthAmountTrend.setSelected(false);
            tvMonthAmountTrend.setTextColor(getResources().getColor(R.color.level_bad));

        } else {
            ivMonthAmountTrend.setVisibility(View.VISIBLE);
            tvMonthAmountTrend.setText(MoneyFormatter.formatDouble(Math.abs(monthProportion.doubleValue())) + "%");
            ivMonthAmountTrend.setSelected(true);
            tvMonthAmountTrend.setTextColor(getResources().getColor(R.color.level_good));
        }

        tvMonthOrder.setText(MoneyFormatter.format(staShare.getMonthOrderAmount()));


        BigDecimal monthOrderProportion = staShare.getMonthOrderProportion();

        if (monthOrderProportion == null) {
            tvMonthOrderTrend.setText("----");
            ivMonthOrderTrend.setVisibility(View.GONE);
            tvMonthOrderTrend.setTextColor(getResources().getColor(R.color.txcolorlight));
        } else if (monthOrderProportion.compareTo(BigDecimal.ZERO) == -1) {
            tvMonthOrderTrend.setText(MoneyFormatter.formatDouble(Math.abs(monthOrderProportion.doubleValue())) + "%");
            ivMonthOrderTrend.setVisibility(View.VISIBLE);
            ivMonthOrderTrend.setSelected(false);
            tvMonthOrderTrend.setTextColor(getResources().getColor(R.color.level_bad));

        } else {
            tvMonthOrderTrend.setText(MoneyFormatter.formatDouble(Math.abs(monthOrderProportion.doubleValue())) + "%");
            ivMonthOrderTrend.setVisibility(View.VISIBLE);
            ivMonthOrderTrend.setSelected(true);
            tvMonthOrderTrend.setTextColor(getResources().getColor(R.color.level_good));
        }

        // The week card follows the month card's rules, with weekShare and weekOrderAmount and
        // their proportions.
        tvWeekAmount.setText(MoneyFormatter.format(staShare.getWeekShare()));

        BigDecimal weekProportion = staShare.getWeekProportion();

        if (weekProportion == null) {
            tvWeekAmountTrend.setText("----");
            ivWeekAmountTrend.setVisibility(View.GONE);
            tvWeekAmountTrend.setTextColor(getResources().getColor(R.color.txcolorlight));
        } else if (weekProportion.compareTo(BigDecimal.ZERO) == -1) {
            tvWeekAmountTrend.setText(MoneyFormatter.formatDouble(Math.abs(weekProportion.doubleValue())) + "%");
            ivWeekAmountTrend.setVisibility(View.VISIBLE);
            ivWeekAmountTrend.setSelected(false);
            tvWeekAmountTrend.setTextColor(getResources().getColor(R.color.level_bad));

        } else {
            tvWeekAmountTrend.setText(MoneyFormatter.formatDouble(Math.abs(weekProportion.doubleValue())) + "%");
            ivWeekAmountTrend.setVisibility(View.VISIBLE);
            ivWeekAmountTrend.setSelected(true);
            tvWeekAmountTrend.setTextColor(getResources().getColor(R.color.level_good));
        }

        tvWeekOrder.setText(MoneyFormatter.format(staShare.getWeekOrderAmount()));

        BigDecimal weekOrderProportion = staShare.getWeekOrderProportion();

        if (weekOrderProportion == null) {
            tvWeekOrderTrend.setText("----");
            ivWeekOrderTrend.setVisibility(View.GONE);
            tvWeekOrderTrend.setTextColor(getResources().getColor(R.color.txcolorlight));
        } else if (weekOrderProportion.compareTo(BigDecimal.ZERO) == -1) {
            tvWeekOrderTrend.setText(MoneyFormatter.formatDouble(Math.abs(weekOrderProportion.doubleValue())) + "%");
            ivWeekOrderTrend.setVisibility(View.VISIBLE);
            ivWeekOrderTrend.setSelected(false);
            tvWeekOrderTrend.setTextColor(getResources().getColor(R.color.level_bad));

        } else {
            tvWeekOrderTrend.setText(MoneyFormatter.formatDouble(Math.abs(weekOrderProportion.doubleValue())) + "%");
            ivWeekOrderTrend.setVisibility(View.VISIBLE);
            ivWeekOrderTrend.setSelected(true);
            tvWeekOrderTrend.setTextColor(getResources().getColor(R.color.level_good));
        }

    }

    @Override
    public void showEquipmentStat(List<StaEquipment> equipments) {
        // An empty list hides the whole equipment card and leaves the adapter's previous list in
        // place; otherwise the card is shown, the adapter gets the new list and is told to
        // refresh.
        if(equipments.size() <=0){
            qlEquipmentCard.setVisibility(View.GONE);
        }else {
            qlEquipmentCard.setVisibility(View.VISIBLE);

            equipmentAdapter.setEquipments(equipments);
            equipmentAdapter.notifyDataSetChanged();
        }
    }
}
