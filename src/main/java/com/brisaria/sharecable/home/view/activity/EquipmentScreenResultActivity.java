/*
 * Shows a paged list of equipment that matches the filter passed in by route, along with the total
 * row count. onStart starts a pull refresh, whose listener resets pageNo to 0 and asks
 * EquipmentListPresenter to load. getMap advances pageNo and writes the page number and size into
 * equipmentParam. Results arrive in showEquipments, which replaces the rows for page 1 and appends
 * later pages. finishRefresh rolls pageNo back after a failure. pageNo, loadedCount and totalCount
 * are shared by these callbacks and the load-more check.
 */
package com.brisaria.sharecable.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.util.RequestParams;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.presenter.EquipmentListPresenter;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.common.widget.state.StateViewHelper;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.EquipmentParam;
import com.brisaria.sharecable.home.view.adapter.EquipmentMerchantAdapter;
import com.brisaria.sharecable.home.view.fragment.contract.EquipmentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/sharecable/equipmentresult")
public class EquipmentScreenResultActivity extends BaseActivity implements EquipmentView
        , StateViewHelper.StateListener {

    /**
     * The list is given wrapperAdapter, which wraps this adapter, and change notices go through
     * the wrapper in refreshAdapter.
     */
    private EquipmentMerchantAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;

    /**
     * Filled by ARouter inject from the "param" extra. getMap writes the page number, the page
     * size and a null agent name into this same object before each request.
     */
    @Autowired(name = "param")
    protected EquipmentParam equipmentParam;

    /**
     * Passed to EquipmentMerchantAdapter in initRecyclerView, so inject must run before that.
     */
    @Autowired(name = "type")
    protected int equipmentType;


    /**
     * These three views are set by ButterKnife.bind in onCreate and are null before it.
     */
    HeadView headEquipmentresult;
    TextView tvEquipmentresultAmount;
    LRecyclerView lrevEquipmentresult;

    private List<Equipment> equipments;
    /**
     * Row count reported by the server with the latest page. It is shown as the amount text and is
     * the limit for load-more.
     */
    private int totalCount;

    /**
     * Rows loaded on this screen. Compared against totalCount to decide whether another page
     * exists.
     */
    private int loadedCount;
    private EquipmentListPresenter presenter;
    /**
     * 0 means no page has been requested yet. getMap raises it before each request, so the first
     * request asks for page 1.
     */
    private int pageNo = 0;
    private StateViewHelper statusLayout;


    /**
     * Used for pages after the first. With 20 rows loaded, a 20-row page makes loadedCount 40.
     */
    private void appendEquipments(List<Equipment> equipments) {
        adapter.addData(equipments);
        loadedCount += equipments.size();
    }

    /**
     * Used only for a non-empty first page, and resets the count to that page's size.
     */
    private void setEquipments(List<Equipment> equipments) {
        adapter.setData(equipments);
        loadedCount = equipments.size();
    }


    private void initRecyclerView() {
        equipments = new ArrayList<>();
        adapter = new EquipmentMerchantAdapter(this, equipmentType);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        lrevEquipmentresult.setLayoutManager(new LinearLayoutManager(this));
        lrevEquipmentresult.setAdapter(wrapperAdapter);
        //添加分割线
        DividerDecoration.Builder builder = new DividerDecoration.Builder(this);
        builder.setColor(getResources().getColor(R.color.common_line_bg));
        builder.setHeight(R.dimen.common_line_height);
        DividerDecoration divider = builder.build();
        lrevEquipmentresult.addItemDecoration(divider);
        //设置加载动画
        lrevEquipmentresult.setLoadingMoreProgressStyle(22);
        //刷新和上拉加载
        lrevEquipmentresult.setPullRefreshEnabled(true);
        lrevEquipmentresult.setOnRefreshListener(new com.github.jdsjlzx.interfaces.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the next getMap ask for page 1 again.
                pageNo = 0;
                presenter.loadEquipmentList();
            }
        });
        lrevEquipmentresult.setLoadMoreEnabled(true);
        lrevEquipmentresult.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with totalCount 45 and 40 rows loaded, another page is requested. Once
                // that page arrives loadedCount is 45, and the next load-more marks the list as
                // finished.
                if (loadedCount < totalCount) {
                    presenter.loadEquipmentList();
                } else {
                    lrevEquipmentresult.setNoMore(true);
                }
            }
        });
        lrevEquipmentresult.setHeaderViewColor(R.color.bg_fff, R.color.text_memo, R.color.common_line_bg);
        lrevEquipmentresult.setFooterViewColor(R.color.bg_fff, R.color.text_memo, R.color.common_line_bg);
        lrevEquipmentresult.setFooterViewHint("拼命加载中", "已经到底了"
                , "网络不给力啊，点击再试一次吧");
    }


    private void initPresenter() {
        presenter = new EquipmentListPresenter(this);

    }


    /**
     * statusLayout is built here, before onStart's refresh can reach showError, showState or
     * restore.
     */
    private void initHeadView() {
        headEquipmentresult.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).refresh();
        statusLayout = new StateViewHelper.StateViewBuilder()
                .build(this);
    }


    private void refreshAdapter() {
        wrapperAdapter.notifyDataSetChanged();
    }


    @Override
    public void onReload() {
        pageNo = 0;
        presenter.loadEquipmentList();
    }

    @Override
    public View getHostView() {
        return lrevEquipmentresult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipmentscreenresult);
        // Must run before initRecyclerView, which reads equipmentType, and before any getMap,
        // which writes into equipmentParam.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.common_action_bar_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initHeadView();
        initPresenter();
        initRecyclerView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the screen becomes visible the list refreshes, which runs onRefresh and
        // reloads from page 1.
        lrevEquipmentresult.refresh();
    }


    @Override
    public void finishRefresh() {
        // getMap has already advanced pageNo, so 1 here means the first page failed. Failures on
        // later pages keep the rows already shown, and the next load-more asks for the failed page
        // again.
        if (pageNo == 1) {
            statusLayout.showError();
        }
        pageNo--;
        lrevEquipmentresult.refreshComplete(20);
    }

    @Override
    public Map getMap() {
        // Example: from 0, pageNo becomes 1 and the request asks for page 1 with 20 rows.
        pageNo += 1;
        equipmentParam.setPageNo(pageNo);
        equipmentParam.setPageSize(20);
        equipmentParam.setAgentName(null);
        return RequestParams.toMap(equipmentParam);
    }

    @Override
    public void showEquipments(ListData<Equipment> equipmentList) {
        // Takes the page number the server returned, so the next getMap asks for the page after
        // it.
        pageNo = equipmentList.getPageNo();
        totalCount = equipmentList.getRowsCount();
        tvEquipmentresultAmount.setText("" + totalCount);
        List<Equipment> list = equipmentList.getList();
        // Page 1 replaces the rows. An empty page switches to the state view; otherwise the state
        // view is dismissed and the rows are set. Later pages are appended.
        if (pageNo == 1) {
            equipments.clear();
            if (list.size() <= 0) {
                statusLayout.showState(0);
            } else {
                statusLayout.restore();
                setEquipments(list);
            }
        } else {
            appendEquipments(list);
        }
        equipments.addAll(list);
        lrevEquipmentresult.refreshComplete(20);
        refreshAdapter();
    }

    @Override
    public void onRetry() {

    }
}
