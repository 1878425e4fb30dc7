/*
 * Shows one merchant's earnings for a month: a calendar grid of daily share totals, plus the
 * month's order total and share total. onCreate injects the mchId extra, binds the views and
 * styles the status bar. It then sets up the header, the month label and the grid adapter, and
 * only after that creates the presenter with itself as the view. onStart asks the presenter for
 * the day data and the totals, and results come back through showDayData and showTotal. Picking a
 * month in the header's date dialog updates currentMonth, the label and the adapter's month, then
 * reloads both.
 */
package com.brisaria.sharecable.statistic.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.util.MoneyFormatter;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.statistic.presenter.StatisticActivityPresenter;
import com.brisaria.sharecable.statistic.model.bean.MchDayData;
import com.brisaria.sharecable.statistic.model.bean.StaMchTotal;
import com.brisaria.sharecable.statistic.view.activity.contract.MchStatisticView;
import com.brisaria.sharecable.statistic.view.adapter.MchDateAdapter;
import com.brisaria.sharecable.statistic.view.dialog.DateChooseDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 商家收益统计页面
 */
@Route(path = "/sharecable/mchstatistic")
public class MchStatisticActivity extends BaseActivity implements MchStatisticView {

    /**
     * Set only by ARouter.getInstance().inject in onCreate, from the "mchId" intent extra; it
     * stays null if the extra is missing.
     */
    @Autowired(name = "mchId")
    protected String mchId;

    HeadView headMchstatistic;
    TextView tvMchstatisticTime;
    TextView tvMchstatisticOrder;
    TextView tvMchstatisticEarning;
    GridView gvMchstatistic;

    /**
     * Expected in "yyyy-MM" form: the grid adapter parses it with that pattern, and the dialog
     * handler splits it on "-".
     */
    private String currentMonth;
    private MchDateAdapter adapter;
    private List<MchDayData> dayData;
    private StatisticActivityPresenter presenter;

    private void initViews() {
        headMchstatistic.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateChooseDialog dateChooseDialog = new DateChooseDialog(MchStatisticActivity.this, new DateChooseDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(String month) {
                        currentMonth = month;
                        // The label uses the text after the dash, so a two-digit month keeps its
                        // leading zero (07月), while the initial label built from Calendar shows
                        // 7月.
                        String[] months = month.split("-");
                        tvMchstatisticTime.setText(months[1] + "月");

                        // setMonth only stores the month; the grid is rebuilt for it in
                        // notifyDataSetChanged, once showDayData delivers the new data.
                        adapter.setMonth(month);
                        presenter.loadDayData();
                        presenter.loadTotal();
                    }
                });
                dateChooseDialog.show();
            }
        }).refresh();

        // Calendar.MONTH counts from 0, so one is added to show January as 1月.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        currentMonth = sdf.format(new Date());
        int month = calendar.get(Calendar.MONTH) + 1;
        tvMchstatisticTime.setText(month + "月");

        dayData = new ArrayList<>();
        // Built with an empty totals list, which buildDays needs to be non-null; the adapter is
        // attached to the grid only when showDayData first runs.
        adapter = new MchDateAdapter(this, dayData, currentMonth);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public String getCurrentMonth() {
        return currentMonth;
    }

    @Override
    public String getMchId() {
        return mchId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mch_statistic);
        // Injection comes before initPresenter so that mchId is already set when the presenter can
        // ask for it. ButterKnife.bind must follow setContentView, because the views are looked up
        // in the inflated layout.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.status_bar_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);

        // initViews needs the bound views, and initPresenter runs after it, so currentMonth is
        // already set.
        initViews();
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the page comes back to the foreground, so the data is reloaded on every
        // return and not only after creation.
        presenter.loadDayData();
        presenter.loadTotal();
    }

    @Override
    public void showDayData(List<MchDayData> data) {
        // setTotals hands the list to the adapter, and notifyDataSetChanged then rebuilds its day
        // cells from that list and the adapter's month. setAdapter is repeated on each delivery.
        this.dayData = data;
        adapter.setTotals(data);
        gvMchstatistic.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initPresenter() {
        presenter = new StatisticActivityPresenter(this);
    }

    @Override
    public void showTotal(StaMchTotal total) {
        tvMchstatisticOrder.setText(MoneyFormatter.format(total.getOrderTotal()));
        tvMchstatisticEarning.setText(MoneyFormatter.format(total.getShareTotal()));
    }
}
