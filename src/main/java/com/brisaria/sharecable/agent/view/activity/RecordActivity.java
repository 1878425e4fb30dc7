/*
 * This is a paged list of records for one sub-agent, whose id arrives as the "agentId" route
 * extra. onStart starts a refresh of the list, and the refresh listener zeroes pageNo and asks the
 * presenter to load. The presenter holds this activity as its RecordListView, so it can read
 * getSubAgentId, getPageNo and getPageSize. It answers through onRecordsLoaded or onRecordsFailed.
 * The listeners and these callbacks share pageNo, loadedCount and totalCount. getPageNo advances
 * pageNo, a response overwrites it with the server's page number, and load-more requests a page
 * only while loadedCount is below totalCount.
 */
package com.brisaria.sharecable.agent.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.module.presenter.RecordPresenter;
import com.brisaria.sharecable.agent.adapter.RecordListAdapter;
import com.brisaria.sharecable.agent.model.bean.Record;
import com.brisaria.sharecable.agent.view.activity.contract.RecordListView;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.common.widget.state.StateViewHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sharecable/record")
public class RecordActivity extends BaseActivity implements RecordListView, StateViewHelper.StateListener {
    HeadView headRecord;
    LRecyclerView lrevRecord;


    @Autowired(name = "agentId")
    protected int agentId;

    /**
     * Holds every row received since the last first page, kept alongside the adapter's own data.
     */
    private List<Record> records;
    private RecordListAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;

    private RecordPresenter presenter;

    /**
     * The rows this screen has loaded. Only a first page resets it.
     */
    private int loadedCount;
    /**
     * The last page requested or received. At 0, the next getPageNo call returns 1.
     */
    private int pageNo = 0;
    /**
     * Total row count reported by the latest response. The load-more listener compares it with
     * loadedCount.
     */
    private int totalCount;

    private StateViewHelper stateView;

    private void appendRecords(List<Record> data) {
        adapter.addData(data);
        // For example, 20 rows already loaded plus a page of 15 gives 35.
        loadedCount += data.size();
    }

    private void replaceRecords(List<Record> data) {
        adapter.setData(data);
        loadedCount = data.size();
    }

    private void initRecyclerView() {
        records = new ArrayList<>();
        adapter = new RecordListAdapter(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);

        lrevRecord.setLayoutManager(new LinearLayoutManager(this));
        lrevRecord.setAdapter(wrapperAdapter);

        DividerDecoration.Builder builder = new DividerDecoration.Builder(this);
        builder.setColor(getResources().getColor(R.color.color_daedef));
        builder.setHeight(R.dimen.divider_height);
        DividerDecoration divider = builder.build();
        lrevRecord.addItemDecoration(divider);

        lrevRecord.setLoadingMoreProgressStyle(22);

        // 下拉
        lrevRecord.setPullRefreshEnabled(true);
        lrevRecord.setOnRefreshListener(() -> {
            // Resetting to 0 makes the next getPageNo call yield 1, so the response is handled as
            // a first page.
            pageNo = 0;
            presenter.loadRecords();
        });
        // 加载更多
        lrevRecord.setLoadMoreEnabled(true);
        lrevRecord.setOnLoadMoreListener(() -> {
            // With totalCount 45, a loadedCount of 40 requests another page. A loadedCount of 45
            // marks the list as finished, and no request is made.
            if (loadedCount < totalCount) {
                presenter.loadRecords();
            } else {
                lrevRecord.setNoMore(true);
            }
        });

        lrevRecord.setHeaderViewColor(R.color.color_holo_orange_light, R.color.color_holo_green_light, R.color.color_holo_blue_bright);
        lrevRecord.setFooterViewColor(R.color.color_holo_orange_light, R.color.color_holo_green_light, R.color.color_holo_blue_bright);

        lrevRecord.setFooterViewHint("拼命加载中", "已经到底了", "网络不给力啊，点击再试一次吧");
    }

    private void initPresenter() {
        presenter = new RecordPresenter(this);
    }

    private void initHeader() {
        stateView = new StateViewHelper.StateViewBuilder().build(this);

        headRecord.setLeftClickListener(v -> finish())
                .refresh();
    }

    private void refreshAdapter() {
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        // Injection must come before any load, because getSubAgentId reads agentId.
        ARouter.getInstance().inject(this);

        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.simple_mask);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);

        initHeader();
        initRecyclerView();
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs each time the screen becomes visible, so the list restarts from page 1 after
        // returning to it.
        lrevRecord.refresh();
    }

    @Override
    public void onRecordsFailed() {
        // For a first-page request, getPageNo has already set pageNo to 1. So only a failed first
        // page shows the error view; a later failure keeps the rows on screen, steps pageNo back
        // and ends the load-more, so the next one asks for the failed page again.
        if (pageNo == 1)
            stateView.showError();
        else {
            // If page 3 fails, getPageNo had raised pageNo from 2 to 3. Stepping back to 2 makes
            // the next request ask for 3 again.
            pageNo--;
            // Ends the loading footer, passing the same 20 that getPageSize reports.
            lrevRecord.refreshComplete(20);
        }
    }

    @Override
    public void onRecordsLoaded(ListData<Record> data) {
        // The page number comes from the response, not from what was requested.
        pageNo = data.getPageNo();
        totalCount = data.getRowsCount();

        List<Record> list = data.getList();

        // On a first page, an empty list leaves the adapter untouched and calls showState(1). A
        // non-empty list restores the state view and replaces the adapter's rows.
        if (pageNo == 1) {
            records.clear();
            if (list.size() <= 0) {
                stateView.showState(1);
            } else {
                stateView.restore();
                replaceRecords(list);
            }
        } else {
            appendRecords(list);
        }

        // Runs for every page, after the clear on a first page, so records covers all pages since
        // the last refresh.
        records.addAll(list);

        lrevRecord.refreshComplete(20);
        // The wrapper adapter is the one set on the list, so it is the one notified.
        refreshAdapter();
    }

    @Override
    public void onReload() {
        // Restarts from page 1, the same as a pull-to-refresh.
        pageNo = 0;
        presenter.loadRecords();
    }

    @Override
    public String getSubAgentId() {
        // The agent id is sent as a decimal string, e.g. 42 becomes "42".
        return agentId + "";
    }

    @Override
    public int getPageNo() {
        // Each call advances pageNo, so it must be called once per request. From 0, the first call
        // returns 1.
        return ++pageNo;
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public View getHostView() {
        return lrevRecord;
    }

    @Override
    public void onRetry() {

    }

}
