/*
 * Shows the user's withdrawal records in pages, under a summary of the total amount and count.
 * onStart starts a pull refresh, whose listener resets pageNo and asks ExtractRecordPresenter for
 * the first page and for the summary. Paging goes through nextPageNo and getPageSize. showRecords
 * replaces or appends rows, addRecord fills in the summary, and onLoadFailed rolls pageNo back.
 * pageNo, loadedCount and totalCount are shared by these callbacks and the load-more check.
 */
package com.brisaria.sharecable.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.util.MoneyFormatter;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.presenter.ExtractRecordPresenter;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.common.widget.state.StateViewHelper;
import com.brisaria.sharecable.home.model.bean.ExtractRecord;
import com.brisaria.sharecable.home.view.activity.contract.ExtractRecordView;
import com.brisaria.sharecable.home.view.adapter.ExtractRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
@Route(path = "/sharecable/extractrecord")
public class ExtractRecordActivity extends BaseActivity implements ExtractRecordView, StateViewHelper.StateListener {

    /**
     * Set by ButterKnife.bind in onCreate and null before it.
     */
    HeadView headExtractrecord;
    TextView tvExtractrecordAmount;
    TextView tvExtrocerecordCount;
    LRecyclerView lrevExtractrecord;

    private ExtractRecordAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * Cleared when page 1 arrives and extended with each page's rows, alongside the adapter's
     * data.
     */
    private List<ExtractRecord> records;

    /**
     * Rows loaded on this screen. Compared with totalCount before each further page.
     */
    private int loadedCount;
    /**
     * Total reported by the server with the latest page. Load-more stops once loadedCount reaches
     * it.
     */
    private int totalCount;
    private ExtractRecordPresenter presenter;
    /**
     * 0 means nothing has been requested yet. nextPageNo raises it before use, so the first
     * request is for page 1.
     */
    private int pageNo = 0;
    private StateViewHelper statusLayout;


    /**
     * For pages after the first. 20 rows loaded plus a 20-row page gives 40.
     */
    private void appendRecords(List<ExtractRecord> records) {
        adapter.addData(records);
        loadedCount += records.size();
    }

    /**
     * Only for a non-empty first page. The count restarts at that page's size.
     */
    private void setRecords(List<ExtractRecord> records) {
        adapter.setData(records);
        loadedCount = records.size();
    }

    private void refreshAdapter() {
        wrapperAdapter.notifyDataSetChanged();
    }


    private void initRecyclerView() {
        records = new ArrayList<>();
        adapter = new ExtractRecordAdapter(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        lrevExtractrecord.setLayoutManager(new LinearLayoutManager(this));
        lrevExtractrecord.setAdapter(wrapperAdapter);
        //添加分割线
        DividerDecoration.Builder builder = new DividerDecoration.Builder(this);
        builder.setColor(getResources().getColor(R.color.common_line_bg));
        builder.setHeight(R.dimen.common_line_height);
        DividerDecoration divider = builder.build();
        lrevExtractrecord.addItemDecoration(divider);
        //设置刷新动画
        lrevExtractrecord.setRefreshProgressStyle(22);
        lrevExtractrecord.setArrowImageView(R.drawable.common_refresh_icon);
        lrevExtractrecord.setLoadingMoreProgressStyle(22);
        //刷新和上拉加载
        lrevExtractrecord.setPullRefreshEnabled(true);
        // A refresh also reloads the summary. Load-more and onReload fetch only list pages.
        lrevExtractrecord.setOnRefreshListener(new com.github.jdsjlzx.interfaces.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 0;
                presenter.loadRecordList();
                presenter.loadRecord();
            }
        });
        lrevExtractrecord.setLoadMoreEnabled(true);
        lrevExtractrecord.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with totalCount 30 and 20 rows loaded, page 2 is requested. Once 30
                // rows are loaded the footer shows there are no more.
                if (loadedCount < totalCount) {
                    presenter.loadRecordList();
                } else {
                    lrevExtractrecord.setNoMore(true);
                }
            }
        });
        lrevExtractrecord.setHeaderViewColor(R.color.bg_fff, R.color.text_memo, R.color.common_line_bg);
        lrevExtractrecord.setFooterViewColor(R.color.bg_fff, R.color.text_memo, R.color.common_line_bg);
        lrevExtractrecord.setFooterViewHint("拼命加载中", "已经到底了"
                , "网络不给力啊，点击再试一次吧");
    }


    private void initPresenter() {
        presenter = new ExtractRecordPresenter(this);

    }


    /**
     * The state helper is built with a custom loading layout before the list is set up.
     */
    private void initViews() {
        StateViewHelper.StateViewBuilder builder = new StateViewHelper.StateViewBuilder();
        builder.setLoadingLayout(R.layout.layout_loading);
        statusLayout = builder
                .build(this);
        headExtractrecord.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).refresh();
        initRecyclerView();
    }


    @Override
    public void onReload() {
        pageNo = 0;
        presenter.loadRecordList();

    }

    /**
     * Gives StateViewHelper the list as the view its states cover.
     */
    @Override
    public View getHostView() {
        return lrevExtractrecord;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extractrecord);
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.common_action_bar_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initPresenter();
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each return to the screen refreshes, which runs onRefresh from page 1.
        lrevExtractrecord.refresh();

    }

    @Override
    public int nextPageNo() {
        // Pre-increment: from 0 this returns 1 and leaves pageNo at 1.
        return ++pageNo;
    }

    @Override
    public int getPageSize() {
        // The same 20 is passed to refreshComplete.
        return 20;
    }

    @Override
    public void onLoadFailed() {
        // nextPageNo has already advanced, so 1 means the first page failed. Failures on later
        // pages keep the rows already shown, and the next load-more asks for the failed page again.
        if (pageNo == 1) {
            statusLayout.showError();
        }
        pageNo--;
        lrevExtractrecord.refreshComplete(20);
    }

    @Override
    public void addRecord(ExtractRecord record) {
        // Totals across all records, kept separate from the paged list.
        tvExtractrecordAmount.setText(MoneyFormatter.formatText(record.getTotalAmount()) + "元");
        tvExtrocerecordCount.setText(record.getTotalCount() + "条");
    }

    @Override
    public void showRecords(ListData<ExtractRecord> rcdListData) {
        // Takes the server's page number so nextPageNo continues from it.
        pageNo = rcdListData.getPageNo();
        totalCount = rcdListData.getRowsCount();
        List<ExtractRecord> list = rcdListData.getList();
        // Page 1 replaces the rows, or shows the state view when it is empty. Later pages are
        // appended.
        if (pageNo == 1) {
            records.clear();
            if (list.size() <= 0) {
                statusLayout.showState(0);
            } else {
                statusLayout.restore();
                setRecords(list);
            }
        } else {
            appendRecords(list);
        }
        records.addAll(list);

        lrevExtractrecord.refreshComplete(20);
        refreshAdapter();
    }

    @Override
    public void finishLoading() {

    }

    @Override
    public void onRetry() {

    }
}
