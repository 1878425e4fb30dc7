/*
 * Results screen for the earnings filter: a header with the total amount and the date range, and a
 * list loaded 20 rows per page. The filter arrives through ARouter injection into earningParam,
 * which then serves as the request body for every call. EarningPresenter drives the requests and
 * calls back into showTotal, showEmpty, showEarnings and finishRefresh. pageNo is shared state: a
 * refresh sets it to 0, getTotalMap advances it and writes it into the request, showEarnings
 * replaces it with the page the server returns, and finishRefresh steps it back after a failure.
 * onStart starts a refresh, so the list reloads from page 1 whenever the screen becomes visible.
 */
package com.brisaria.sharecable.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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

/**
 * 分润查询结果页面
 */
@Route(path = "/sharecable/earningresult")
public class EarningScreenResultActivity extends BaseActivity
        implements EarningView, StateViewHelper.StateListener {
    /**
     * Filled by ARouter.inject in onCreate from the serialized "param" extra.
     */
    @Autowired(name = "param")
    protected EarningParam earningParam;
    HeadView headEarningresult;
    TextView tvEarningresultAmount;
    TextView tvEarningresultTime;
    LRecyclerView lrevEarningresult;
    private EarningPresenter presenter;
    private StateViewHelper statusLayout;
    private EarningAdapter adapter;
    private LRecyclerViewAdapter wrapAdapter;
    /**
     * 0 means no page has been asked for yet; the next getTotalMap call asks for page 1.
     */
    private int pageNo = 0;
    /**
     * Total row count reported by the server; load-more stops once loadedCount reaches it.
     */
    private int rowsCount;
    /**
     * Mirror of the rows shown: cleared on page 1, then each page's rows are appended.
     */
    private List<Earning> earnings;
    // Number of items loaded so far; paging stops once it reaches rowsCount
    private static int loadedCount;

    @Override
    public Map getSummaryMap() {
        // Sends the whole filter, including whatever page fields the last getTotalMap call set.
        return RequestParams.toMap(earningParam);
    }

    @Override
    public void showEmpty() {
        // With no data the header still shows the requested range, with an amount of zero.
        tvEarningresultAmount.setText("0元");
        tvEarningresultTime.setText(earningParam.getBeginTime() + "至" + earningParam.getEndTime());
    }

    /**
     * An error state is shown only when page 1 failed. A failure on a later page keeps the rows
     * already shown, and the next load-more asks for the failed page again.
     */
    @Override
    public void finishRefresh() {
        if (pageNo == 1) {
            statusLayout.showError();
        }
        pageNo--;
        // Ends the pull or load-more indicator; 20 matches the page size set in getTotalMap.
        lrevEarningresult.refreshComplete(20);
    }

    @Override
    public Map getTotalMap() {
        // Each call advances the page, so it must be made once per page request: after a refresh
        // pageNo is 0, the first call asks for page 1 and the next for page 2.
        pageNo++;
        earningParam.setPageNo(pageNo);
        earningParam.setPageSize(20);
        return RequestParams.toMap(earningParam);
    }

    @Override
    public void showTotal(EarningTotal earningTotal) {
        // The formatted total with the yuan suffix.
        tvEarningresultAmount.setText(MoneyFormatter.format(earningTotal.getShareTotalAmount()) + "元");
        tvEarningresultTime.setText(earningParam.getBeginTime() + "至" + earningParam.getEndTime());
    }

    @Override
    public void onReload() {
        // Same steps as pull-to-refresh: restart from page 1 and reload the total as well.
        pageNo = 0;
        presenter.loadEarnings();
        presenter.loadTotal();
    }

    @Override
    public View getHostView() {
        return lrevEarningresult;
    }

    @Override
    public void showEarnings(ListData<Earning> listData) {
        // Taken from the response, so the counter follows the page the server actually returned.
        pageNo = listData.getPageNo();
        rowsCount = listData.getRowsCount();
        List<Earning> currentElements =listData.getList();
        // Page 1 replaces the list and resets loadedCount; later pages append. With rowsCount 45,
        // pages 1 to 3 bring loadedCount to 20, 40 and 45, and the next load-more marks the end.
        if (pageNo == 1) {
            earnings.clear();
            if (currentElements.size() <= 0) {
                // An empty first page shows a state view in place of the list.
                statusLayout.showState(0);
            } else {
                statusLayout.restore();
                setEarnings(currentElements);
            }
        }
        else {
            appendEarnings(currentElements);
        }
        earnings.addAll(currentElements);
        lrevEarningresult.refreshComplete(20);
        // The wrapper is notified rather than the inner adapter because it owns the header and
        // footer around the rows.
        refreshAdapter();
    }

    private void appendEarnings(List<Earning> currentElements) {
        adapter.addData(currentElements);
        loadedCount += currentElements.size();
    }

    private void setEarnings(List<Earning> currentElements) {
        adapter.setData(currentElements);
        loadedCount = currentElements.size();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning_screen_result);
        ButterKnife.bind(this);
        // Runs before initViews and initPresenter, so earningParam is set before any request can
        // read it.
        ARouter.getInstance().inject(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.ic_top_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initViews();
        // The presenter must exist before onStart, whose refresh calls it.
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the refresh listener set in initRecyclerView, which resets paging and asks for
        // the list and the total.
        lrevEarningresult.refresh();
    }

    @Override
    public void onRetry() {
    }

    private void initRecyclerView() {
        earnings = new ArrayList<>();
        adapter = new EarningAdapter(this);
        wrapAdapter = new LRecyclerViewAdapter(adapter);
        lrevEarningresult.setLayoutManager(new LinearLayoutManager(this));
        lrevEarningresult.setAdapter(wrapAdapter);
        // Divider between rows, using the gray_d9 color and the layout_margin dimension.
        com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder dividerBuilder = new com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder(this);
        dividerBuilder.setColor(getResources().getColor(R.color.gray_d9));
        dividerBuilder.setHeight(R.dimen.layout_margin);
        com.github.jdsjlzx.ItemDecoration.DividerDecoration divider = dividerBuilder.build();
        lrevEarningresult.addItemDecoration(divider);
        lrevEarningresult.setLoadingMoreProgressStyle(22);
        lrevEarningresult.setPullRefreshEnabled(true);
        lrevEarningresult.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 0;
                presenter.loadEarnings();
                presenter.loadTotal();
            }
        });
        lrevEarningresult.setLoadMoreEnabled(true);
        lrevEarningresult.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next page only while fewer rows are loaded than the server
                // reported; otherwise the footer switches to its end state.
                if (loadedCount < rowsCount) {
                    presenter.loadEarnings();
                } else {
                    lrevEarningresult.setNoMore(true);
                }
            }
        });
        lrevEarningresult.setHeaderViewColor(R.color.common_light_blue, R.color.gray_9a, R.color.gray_d9);
        lrevEarningresult.setFooterViewColor(R.color.common_light_blue, R.color.gray_9a, R.color.gray_d9);
        // Footer texts for loading, end of list and network failure.
        lrevEarningresult.setFooterViewHint("拼命加载中", "已经到底了", "网络不给力啊，点击再试一次吧");
    }

    private void initPresenter() {
        presenter = new EarningPresenter(this);
    }

    private void initViews() {
        headEarningresult.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).refresh();
        statusLayout = new StateViewHelper.StateViewBuilder()
                .build(this);
        initRecyclerView();
    }

    private void refreshAdapter() {
        wrapAdapter.notifyDataSetChanged();
    }
}
