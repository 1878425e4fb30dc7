/*
 * Filter screen for an earnings query: the user enters two optional text values and picks a begin
 * and end date, and the filter button sends them to the "/sharecable/earningresult" route inside
 * one EarningParam. Both dates start as today in initViews. The two pickers limit each other: the
 * begin picker cannot go past the chosen end date, and the end picker cannot go before the chosen
 * begin date or past today. View fields are filled by ButterKnife in onCreate, before initViews
 * reads them.
 */
package com.brisaria.sharecable.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.widget.DatePickerDialog;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.home.model.bean.EarningParam;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 分润查询筛选页面
 */
@Route(path = "/sharecable/earningscreen")
public class EarningScreenActivity extends BaseActivity {
    HeadView headEarningscreen;
    EditText etEarningscreenSncode;
    EditText etEarningscreenMchno;
    TextView tvEarningscreenBeginTime;
    LinearLayout llEarningscreenBeginTime;
    TextView tvEarningscreenEndTime;
    LinearLayout llEarningscreenEndTime;
    TextView tvEarningscreenScreen;
    private DatePickerDialog beginTimePicker;
    private DatePickerDialog endTimePicker;
    /**
     * Same "yyyy-MM-dd" shape as the "1900-01-01" lower bound, so picker bounds and picked values
     * compare as the same text form.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Hold the picker's text as-is and go into EarningParam unchanged; initViews sets both to
     * today's date.
     */
    private String beginTime;
    private String endTime;
    private EarningParam earningParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning_screen);
        // Must come before initViews, which calls methods on the bound view fields.
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.ic_top_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initViews();
    }

    /**
     * A new picker is built on every tap so it sees the current endTime: its range runs from
     * 1900-01-01 to endTime, or to today when endTime is null or empty, and it opens on that upper
     * bound.
     */
    public void onLlEarningscreenBeginTimeClicked() {
        String date = dateFormat.format(new Date());
        beginTimePicker = new DatePickerDialog(this, new DatePickerDialog.OnDatePickListener() {
            @Override
            public void onDatePicked(String dateText) {
                beginTime = dateText;
                tvEarningscreenBeginTime.setText(beginTime);
            }
        }, "1900-01-01", (endTime != null && !"".equals(endTime)) ? endTime : date);
        beginTimePicker.showSpecificTime(false);
        beginTimePicker.setLoop(false);
        beginTimePicker.setTitle("请选择开始时间");
        beginTimePicker.show((endTime != null && !"".equals(endTime)) ? endTime : date);
    }

    /**
     * Range runs from beginTime, or 1900-01-01 when it is empty, up to today, and the picker
     * always opens on today rather than on the current endTime.
     */
    public void onLlEarningscreenEndTimeClicked() {
        String date = dateFormat.format(new Date());
        endTimePicker = new DatePickerDialog(this, new DatePickerDialog.OnDatePickListener() {
            @Override
            public void onDatePicked(String dateText) {
                endTime = dateText;
                tvEarningscreenEndTime.setText(endTime);
            }
        }, (beginTime != null && !"".equals(beginTime)) ? beginTime : "1900-01-01", date);
        endTimePicker.showSpecificTime(false);
        endTimePicker.setLoop(false);
        endTimePicker.setTitle("请选择结束时间");
        endTimePicker.show(date);
    }

    /**
     * The same earningParam instance is refilled on every tap; trimmed empty fields are sent as ""
     * rather than null, and page fields are not touched here.
     */
    public void onTvEarningscreenScreenClicked() {
        earningParam.setDeviceSn(etEarningscreenSncode.getText().toString().trim());
        earningParam.setShareSource(etEarningscreenMchno.getText().toString().trim());
        earningParam.setBeginTime(beginTime);
        earningParam.setEndTime(endTime);
        // withObject needs an ARouter SerializationService to turn the object into the string
        // extra "param" that the result screen parses back.
        ARouter.getInstance().build("/sharecable/earningresult")
                .withObject("param", earningParam)
                .navigation();
    }

    private void initViews() {
        // Created here so the filter button always has an object to fill.
        earningParam = new EarningParam();
        headEarningscreen.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).refresh();
        // With both dates left unchanged, the query covers today alone.
        beginTime = dateFormat.format(new Date());
        endTime = beginTime;
        tvEarningscreenBeginTime.setText(beginTime);
        tvEarningscreenEndTime.setText(endTime);
    }
}
