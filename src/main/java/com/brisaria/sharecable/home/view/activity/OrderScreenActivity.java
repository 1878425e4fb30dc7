/*
 * Builds an order filter and opens the result screen with it. onCreate binds the views and injects
 * the "orderType" and "currentItem" extras. initView then sets both dates to today, shows or hides
 * rows by order type and page, and wires the model grid. Each onStart asks a ModelPickerPresenter
 * for models, which arrive in showModels with an "all" entry placed first. The date pickers keep
 * the begin date no later than the end date and the end date no later than today, and the filter
 * button copies every field into one OrderParam before navigating.
 */
package com.brisaria.sharecable.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.widget.DatePickerDialog;
import com.brisaria.sharecable.common.widget.ExpandableGridView;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.home.model.bean.Model;
import com.brisaria.sharecable.home.model.bean.OrderParam;
import com.brisaria.sharecable.home.view.activity.contract.ModelListPickerView;
import com.brisaria.sharecable.home.view.adapter.StringListAdapter;
import com.brisaria.sharecable.presenter.ModelPickerPresenter;
import com.brisaria.sharecable.util.StatusBarHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Route(path = "/sharecable/orderscreen")
public class OrderScreenActivity extends BaseActivity implements ModelListPickerView {

    /**
     * Grid entries by position; once showModels has run, entry 0 is the "all" choice.
     */
    private List<String> models;
    private StringListAdapter modelAdapter;
    /**
     * The selected model; null means no model filter.
     */
    private String modelNo;

    @Autowired(name = "orderType")
    protected String orderType;
    /**
     * The page index from the order list, 0 for own orders. It is stored as the filter's type and
     * decides whether the merchant row or the agency row is shown.
     */
    @Autowired(name = "currentItem")
    protected int currentItem;

    private String beginTime;   //开始时间
    private String endTime;     //结束时间
    /**
     * Created once in initView and reused on every filter click, so each click overwrites the
     * earlier values rather than starting from a fresh object.
     */
    private OrderParam orderParam;

    @BindView(R.id.head_orderscreen)
    HeadView headOrderscreen;
    @BindView(R.id.tv_orderscreen_begin_time)
    TextView tvOrderscreenBeginTime;
    @BindView(R.id.tv_orderscreen_end_time)
    TextView tvOrderscreenEndTime;
    @BindView(R.id.et_orderscreen_orderid)
    EditText etOrderscreenOrderid;
    @BindView(R.id.et_orderscreen_sncode)
    EditText etOrderscreenSncode;
    @BindView(R.id.et_orderscreen_mchno)
    EditText etOrderscreenMchno;
    @BindView(R.id.et_orderscreen_agency)
    EditText etOrderscreenAgency;
    @BindView(R.id.ll_orderscreen_time)
    LinearLayout llOrderscreenTime;
    @BindView(R.id.ll_orderscreen_mchname)
    LinearLayout llOrderscreenMchname;
    @BindView(R.id.ll_orderscreen_agency)
    LinearLayout llOrderscreenAgency;
    @BindView(R.id.ll_orderscreen_begin_time)
    LinearLayout llOrderscreenBeginTime;
    @BindView(R.id.ll_orderscreen_end_time)
    LinearLayout llOrderscreenEndTime;
    @BindView(R.id.ll_orderscreen_orderid)
    LinearLayout llOrderscreenOrderid;
    @BindView(R.id.ll_orderscreen_sncode)
    LinearLayout llOrderscreenSncode;

    private DatePickerDialog beginTimePicker;
    private DatePickerDialog endTimePicker;

    @BindView(R.id.egv_orderscreen)
    ExpandableGridView egvOrderscreen;
    @BindView(R.id.tv_orderscreen_screen)
    TextView tvOrderscreenScreen;

    private ModelPickerPresenter presenter;

    /**
     * initView and both pickers share this format, so every date is in the same yyyy-MM-dd form
     * that the pickers take as bounds.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_screen);
        ButterKnife.bind(this);
        // Injection must finish before initView, which reads orderType and currentItem.
        ARouter.getInstance().inject(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.shape_order_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initView();
        initPresenter();
    }

    private void initView() {
        orderParam = new OrderParam();
        orderParam.setType(currentItem);
        headOrderscreen.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).refresh();

        // An orderType other than "today" or "all", including null, leaves the time row as the
        // layout defines it.
        if ("today".equals(orderType)) {
            llOrderscreenTime.setVisibility(View.GONE);
        } else if ("all".equals(orderType)) {
            llOrderscreenTime.setVisibility(View.VISIBLE);
        }
        // Both bounds start at today, so when the time row is hidden for "today" the filter still
        // covers just the current day.
        beginTime = dateFormat.format(new Date());
        endTime = beginTime;
        tvOrderscreenBeginTime.setText(beginTime);
        tvOrderscreenEndTime.setText(endTime);

        if (currentItem == 0) {
            llOrderscreenAgency.setVisibility(View.GONE);
            llOrderscreenMchname.setVisibility(View.VISIBLE);
        } else {
            llOrderscreenAgency.setVisibility(View.VISIBLE);
            llOrderscreenMchname.setVisibility(View.GONE);
        }

        // Starts empty, and the grid fills when showModels replaces the list.
        models = new ArrayList<>();
        modelAdapter = new StringListAdapter(this, models);
        egvOrderscreen.setAdapter(modelAdapter);
        egvOrderscreen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                modelAdapter.setSelectedIndex(position);
                // Position 0 is the "all" entry placed first, so it clears the model filter
                // instead of naming a model. The listener reads the models field, so it always
                // indexes the list most recently set by showModels.
                if (position == 0) {
                    modelNo = null;
                } else {
                    modelNo = (String) models.get(position);
                }
            }
        });
    }

    @OnClick(R.id.ll_orderscreen_begin_time)
    public void onLlOrderscreenBeginTimeClicked() {
        String maxDate = dateFormat.format(new Date());
        // The begin picker's upper bound is the chosen end date, so the begin date cannot pass it.
        // It falls back to today only when no end date is set.
        String endDate = endTime;
        if (endDate==null || "".equals(endDate)) {
            endDate = maxDate;
        }
        beginTimePicker = new DatePickerDialog(this,
                new DatePickerDialog.OnDatePickListener() {
                    @Override
                    public void onDatePicked(String time) {
                        beginTime = time;
                        tvOrderscreenBeginTime.setText(beginTime);
                    }
                },
                "1900-01-01",
                endDate);
        beginTimePicker.setCancelable(false);
        beginTimePicker.setLoop(false);
        beginTimePicker.setTitle("请选择开始时间");
        // The picker opens at the end date, not at the current begin date.
        beginTimePicker.show(endDate);
    }

    @OnClick(R.id.ll_orderscreen_end_time)
    public void onLlOrderscreenEndTimeClicked() {
        String maxDate = dateFormat.format(new Date());
        // The end picker's lower bound is the chosen begin date, or the earliest allowed date if
        // none is set, and its upper bound is today.
        String startDate = beginTime;
        if (startDate==null || "".equals(startDate)) {
            startDate = "1900-01-01";
        }
        endTimePicker = new DatePickerDialog(this,
                new DatePickerDialog.OnDatePickListener() {
                    @Override
                    public void onDatePicked(String time) {
                        endTime = time;
                        tvOrderscreenEndTime.setText(endTime);
                    }
                },
                startDate,
                maxDate);
        endTimePicker.setCancelable(false);
        endTimePicker.setLoop(false);
        endTimePicker.setTitle("请选择结束时间");
        // This picker always opens at today.
        endTimePicker.show(maxDate);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the model list is requested again whenever the screen comes
        // back.
        presenter.loadModels();
    }

    @OnClick(R.id.tv_orderscreen_screen)
    public void onTvOrderscreenScreenClicked() {
        // The text fields are trimmed, so input made only of whitespace reaches the param as an
        // empty string.
        orderParam.setModelNo(modelNo);
        orderParam.setOrderId(etOrderscreenOrderid.getText().toString().trim());
        orderParam.setDeviceSn(etOrderscreenSncode.getText().toString().trim());
        orderParam.setMchName(etOrderscreenMchno.getText().toString().trim());
        orderParam.setAgentName(etOrderscreenAgency.getText().toString().trim());
        orderParam.setBeginTime(beginTime);
        orderParam.setEndTime(endTime);
        // withObject depends on an ARouter SerializationService being registered to carry
        // orderParam to the result screen.
        ARouter.getInstance().build("/sharecable/orderscreenresult")
                .withObject("param", orderParam)
                .navigation();
    }

    private void initPresenter() {
        presenter = new ModelPickerPresenter(this);
    }

    @Override
    public void showModels(List<Model> items) {
        // Builds a fresh list and hands it to the adapter; because the click listener reads this
        // field, the positions it resolves match what the grid shows. For example, models A and B
        // give the entries all, A, B, and position 2 selects B.
        models = new ArrayList<>();
        models.add("全部");
        for (Model model : items) {
            models.add(model.getModelNo());
        }
        modelAdapter.setItems(models);
        modelAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {

    }
}
