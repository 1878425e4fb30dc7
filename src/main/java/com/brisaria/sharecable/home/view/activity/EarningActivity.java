/*
 * Shows a paged list of earnings under a total-amount header, refreshed by pull-down and extended
 * by load-more. onRefresh and onReload reset pageNo to 0 and ask the presenter for both the list
 * and the total. getTotalMap pre-increments pageNo for each request, showEarnings overwrites it
 * with the page the response reports, and finishRefresh steps it back after a failure. Page 1
 * replaces the adapter data or shows state 0, later pages append, and loadedCount against
 * totalRows decides whether load-more asks for another page.
 */
package com.brisaria.sharecable.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.common.widget.state.StateViewHelper;
import com.brisaria.sharecable.util.MoneyFormatter;
import com.brisaria.sharecable.util.RequestParams;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.home.model.bean.Earning;
import com.brisaria.sharecable.home.model.bean.EarningParam;
import com.brisaria.sharecable.home.model.bean.EarningTotal;
import com.brisaria.sharecable.home.view.activity.contract.EarningView;
import com.brisaria.sharecable.home.view.adapter.EarningAdapter;
import com.brisaria.sharecable.presenter.EarningPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/sharecable/earning")
public class EarningActivity extends BaseActivity implements EarningView, StateViewHelper.StateListener {
    /**
     * Rows handed to the adapter so far, reset by setEarnings and grown by appendEarnings;
     * load-more compares it with totalRows.
     */
    private static int loadedCount;

    HeadView headEarning;
    TextView tvEarning;
    LRecyclerView lrevEarning;


    /**
     * Starts at 0 so the first getTotalMap call asks for page 1.
     */
    private int pageNo = 0;
    /**
     * Total row count reported by the last response.
     */
    private int totalRows;

    private LRecyclerViewAdapter wrapperAdapter;
    private EarningAdapter adapter;
    /**
     * Filled alongside the adapter with every page and cleared on page 1; the adapter receives the
     * same lists through setData and addData.
     */
    private List<Earning> earnings;
    private StateViewHelper statusLayout;
    private EarningPresenter presenter;

    private void appendEarnings(List<Earning> appendMchLists) {
        adapter.addData(appendMchLists);
        loadedCount += appendMchLists.size();
    }

    private void setEarnings(List<Earning> mchLists) {
        adapter.setData(mchLists);
        loadedCount = mchLists.size();
    }

    private void initList() {
        earnings = new ArrayList<>();
        adapter = new EarningAdapter(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        lrevEarning.setLayoutManager(new LinearLayoutManager(this));
        lrevEarning.setAdapter(wrapperAdapter);
        DividerDecoration.Builder builder = new DividerDecoration.Builder(this);
        builder.setColor(getResources().getColor(R.color.list_bg));
        builder.setHeight(R.dimen.list_divider_height);
        DividerDecoration divider = builder.build();
        lrevEarning.addItemDecoration(divider);
        lrevEarning.setLoadingMoreProgressStyle(22);
        lrevEarning.setPullRefreshEnabled(true);
        lrevEarning.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the next request page 1, which showEarnings treats as a
                // replacement rather than an append.
                pageNo = 0;
                presenter.loadEarnings();
                presenter.loadTotal();
            }
        });
        lrevEarning.setLoadMoreEnabled(true);
        lrevEarning.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example with 20 rows per page and totalRows 45: after two pages loadedCount is
                // 40, so a third page is requested; it brings 5 rows, making 45, and the next
                // load-more marks the list as finished.
                if (loadedCount < totalRows) {
                    presenter.loadEarnings();
                } else {
                    lrevEarning.setNoMore(true);
                }
            }
        });
        lrevEarning.setHeaderViewColor(R.color.refresh_indicator, R.color.text_gray, R.color.list_bg);
        lrevEarning.setFooterViewColor(R.color.refresh_indicator, R.color.text_gray, R.color.list_bg);
        lrevEarning.setFooterViewHint("拼命加载中", "已经到底了", "网络不给力啊，点击再试一次吧");

    }

    private void initPresenter() {
        presenter = new EarningPresenter(this);
    }

    private void initHead() {
        statusLayout = new StateViewHelper.StateViewBuilder().build(this);
        headEarning.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EarningActivity.this.finish();
            }
        }).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/sharecable/earningscreen").navigation();
            }
        }).refresh();
        // initList runs inside initHead, before initPresenter; its listeners use presenter only
        // when they fire, which is after onCreate has finished.
        initList();
    }

    private void refreshAdapter() {
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public Map getSummaryMap() {
        // Built from an EarningParam with no fields set, so this map carries no page number or
        // page size.
        return RequestParams.toMap(new EarningParam());
    }

    @Override
    public void showEmpty() {
        tvEarning.setText("0元");
    }

    @Override
    public void finishRefresh() {
        // The error state covers the list only while pageNo is 1. Failures on later pages keep the
        // rows already shown, and the next load-more asks for the failed page again.
        if (pageNo == 1) {
            statusLayout.showError();
        }
        // Example: a failed request for page 3 leaves pageNo at 3, and stepping back to 2 means
        // the next getTotalMap yields 3 again.
        pageNo--;
        lrevEarning.refreshComplete(20);
    }

    @Override
    public void onReload() {
        pageNo = 0;
        presenter.loadEarnings();
        presenter.loadTotal();
    }

    @Override
    public View getHostView() {
        return lrevEarning;
    }

    @Override
    public void showEarnings(ListData<Earning> data) {
        // The page number comes from the response and replaces whatever value getTotalMap advanced
        // it to.
        pageNo = data.getPageNo();
        totalRows = data.getRowsCount();
        List<Earning> appendMchLists = data.getList();
        if (pageNo == 1) {
            earnings.clear();
            // An empty first page shows state 0 and leaves the adapter's rows and loadedCount as
            // they were.
            if (appendMchLists.size() <= 0) {
                statusLayout.showState(0);
            } else {
                statusLayout.restore();
                setEarnings(appendMchLists);
            }
        } else {
            appendEarnings(appendMchLists);
        }
        earnings.addAll(appendMchLists);
        // refreshComplete gets 20, the same page size that getTotalMap requests.
        lrevEarning.refreshComplete(20);
        refreshAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning);
        ButterKnife.bind(this);
        StatusBarHelper helper = StatusBarHelper.forActivity(this);
        helper.setBackgroundRes(R.drawable.status_bar_bg);
        helper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initHead();
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the list's refresh on every start, which runs the OnRefreshListener from initList
        // and so reloads from page 1.
        lrevEarning.refresh();
    }

    @Override
    public Map getTotalMap() {
        EarningParam params = new EarningParam();
        // Pre-increment: with pageNo 0 the request asks for page 1 and leaves pageNo at 1, and
        // each later call moves one page further.
        params.setPageNo(++pageNo);
        params.setPageSize(20);
        return RequestParams.toMap(params);
    }

    @Override
    public void showTotal(EarningTotal bean) {
        tvEarning.setText(MoneyFormatter.format(bean.getShareTotalAmount()) + "元");
    }

    @Override
    public void onRetry() {

    }
}
