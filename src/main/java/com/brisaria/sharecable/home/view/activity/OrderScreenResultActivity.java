/*
 * Shows a paged list of orders matching the filter passed in as orderParam, together with income
 * and order totals for the same filter, with pull-to-refresh and load-more. OrderListPresenter is
 * given this activity as its OrderView. getNextPageParams, getTotalParams and getScope supply
 * request input, and showOrders, showOrderTotal, showEmptyTotal and showEmptyView take results.
 * pageNo, totalCount and loadedCount are the shared paging state: pageNo advances before each list
 * request and is reset from each response, while loadedCount against totalCount decides whether
 * load-more fetches again. onCreate has to bind views and inject orderParam before the init
 * methods run.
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
import com.brisaria.sharecable.home.model.bean.Order;
import com.brisaria.sharecable.home.model.bean.OrderParam;
import com.brisaria.sharecable.home.model.bean.OrderTotal;
import com.brisaria.sharecable.home.view.adapter.OrderAdapter;
import com.brisaria.sharecable.home.view.fragment.contract.OrderView;
import com.brisaria.sharecable.util.MoneyFormatter;
import com.brisaria.sharecable.util.RequestParams;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.presenter.OrderListPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/sharecable/orderscreenresult")
public class OrderScreenResultActivity extends BaseActivity implements OrderView, StateViewHelper.StateListener {

    /**
     * Number of orders currently in the adapter. Load-more compares it with totalCount.
     */
    private int loadedCount;
    @Autowired(name = "param")
    protected OrderParam orderParam;
    HeadView headOrderscreenresult;
    TextView tvOrderscreenresultTotalEarning;
    TextView tvOrderscreenresultOrderAmount;
    TextView tvOrderscreenresultTime;
    TextView tvOrderscreenresultNum;
    LRecyclerView lrevOrderscreenresult;
    /**
     * Last page requested or received. 0 means nothing is loaded yet, so the next request is for
     * page 1.
     */
    private int pageNo = 0;
    /**
     * Total row count reported by the latest list response. It is shown as the count in the
     * summary.
     */
    private int totalCount;
    /**
     * Copy of the shown orders: cleared on page 1 and extended by every page.
     */
    private List<Order> orders;
    private StateViewHelper statusView;
    private OrderAdapter orderAdapter;
    private OrderListPresenter presenter;
    private LRecyclerViewAdapter recyclerAdapter;

    /**
     * For pages after the first. With 20 loaded and a page of 15 appended, loadedCount becomes 35.
     */
    private void appendOrders(List<Order> appends) {
        orderAdapter.addData(appends);
        loadedCount = loadedCount + appends.size();
    }

    /**
     * For page 1: replaces the adapter contents and resets loadedCount to that page's size.
     */
    private void replaceOrders(List<Order> news) {
        orderAdapter.setData(news);
        loadedCount = news.size();
    }

    private void initRecycler() {
        orders = new ArrayList<>();
        // orderParam has to be injected before this runs, because its type is passed to
        // OrderAdapter.
        orderAdapter = new OrderAdapter(this,
                orderParam.getType());
        recyclerAdapter = new LRecyclerViewAdapter(orderAdapter);
        lrevOrderscreenresult.setLayoutManager(new LinearLayoutManager(this));
        lrevOrderscreenresult.setAdapter(recyclerAdapter);
        DividerDecoration.Builder divider = new DividerDecoration.Builder(this);
        divider.setColor(getResources().getColor(R.color.devide_line_bg));
        divider.setHeight(R.dimen.devide_line_width);
        DividerDecoration orderDivider = divider.build();
        lrevOrderscreenresult.addItemDecoration(orderDivider);
        lrevOrderscreenresult.setLoadingMoreProgressStyle(22);
        lrevOrderscreenresult.setPullRefreshEnabled(true);
        lrevOrderscreenresult.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With pageNo reset to 0, getNextPageParams() produces page 1, and showOrders
                // then replaces the list.
                pageNo = 0;
                presenter.loadOrderTotal();
                presenter.loadOrders();
            }
        });
        lrevOrderscreenresult.setLoadMoreEnabled(true);
        lrevOrderscreenresult.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With totalCount 45 and loadedCount 40, another page is requested. Once
                // loadedCount reaches 45, the footer switches to its no-more state and no request
                // is made.
                if (loadedCount < totalCount) {
                    presenter.loadOrders();
                } else {
                    lrevOrderscreenresult.setNoMore(true);
                }
            }
        });
        lrevOrderscreenresult.setHeaderViewColor(R.color.grey, R.color.qmui_config_color_gray_9, R.color.devide_line_bg);
        lrevOrderscreenresult.setFooterViewColor(R.color.grey, R.color.qmui_config_color_gray_9, R.color.devide_line_bg);
        // Footer hints for loading, end of list and load failure, in that order.
        lrevOrderscreenresult.setFooterViewHint("拼命加载中", "已经到底了", "网络不给力啊，点击再试一次吧");
    }

    private void initPresenter() {
        presenter = new OrderListPresenter(this);
    }

    private void initHead() {
        statusView = new StateViewHelper.StateViewBuilder().build(this);
        headOrderscreenresult.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        })
                .refresh();
    }

    private void refreshAdapter() {
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public Map getTotalParams() {
        return RequestParams.toMap(orderParam);
    }

    @Override
    public void showEmptyTotal() {
        // Amounts show as zero, but the date range and the last known count are still shown.
        tvOrderscreenresultTotalEarning.setText("0元");
        tvOrderscreenresultOrderAmount.setText("0元");
        tvOrderscreenresultTime.setText(orderParam.getBeginTime() + "至" + orderParam.getEndTime());
        tvOrderscreenresultNum.setText(totalCount + "条");
    }

    @Override
    public void showEmptyView() {
        // The full error view is shown only for the first page. A failed later page leaves the
        // current list on screen, and the next load-more asks for the failed page again.
        if (pageNo == 1) {
            statusView.showError();
        }
        pageNo--;
        // The 20 passed here equals the page size set in getNextPageParams.
        lrevOrderscreenresult.refreshComplete(20);
    }

    @Override
    public int getScope() {
        return orderParam.getType();
    }

    @Override
    public void showOrders(ListData<Order> list) {
        // The page number comes from the response, so the server's page number is what decides
        // whether the list is replaced or appended.
        pageNo = list.getPageNo();
        totalCount = list.getRowsCount();
        tvOrderscreenresultNum.setText(totalCount + "条");
        List<Order> olds = list.getList();
        if (pageNo == 1) {
            orders.clear();
            // An empty first page shows statusView's state 0 instead of the list.
            if (olds.size() <= 0) {
                statusView.showState(0);
            } else {
                statusView.restore();
                replaceOrders(olds);
            }
        } else {
            appendOrders(olds);
        }
        // orders receives the page in every case, including an empty first page.
        orders.addAll(olds);
        lrevOrderscreenresult.refreshComplete(20);
        refreshAdapter();
    }

    @Override
    public void onReload() {
        // The state view's reload action behaves the same as retry.
        onRetry();
    }

    @Override
    public void onRetry() {
        // Retry reloads both the list, from page 1, and the totals.
        pageNo = 0;
        presenter.loadOrders();
        presenter.loadOrderTotal();
    }

    @Override
    public View getHostView() {
        return lrevOrderscreenresult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_screen_result);
        ButterKnife.bind(this);
        // Injection comes before initRecycler, which reads orderParam.
        ARouter.getInstance().inject(this);
        StatusBarHelper helper = StatusBarHelper.forActivity(this);
        helper.setBackgroundRes(R.drawable.head_bg);
        helper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initHead();
        initPresenter();
        initRecycler();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starting the pull-to-refresh here runs its listener, so the list and totals reload from
        // page 1 each time the screen becomes visible.
        lrevOrderscreenresult.refresh();
    }

    @Override
    public Map getNextPageParams() {
        // pageNo is advanced before the request, so 0 becomes page 1. The page size is fixed at
        // 20. orderParam is shared, so later getTotalParams() maps carry these paging values
        // too.
        pageNo++;
        orderParam.setPageNo(pageNo);
        orderParam.setPageSize(20);
        return RequestParams.toMap(orderParam);
    }

    @Override
    public void showOrderTotal(OrderTotal orderTotal) {
        // The count comes from the latest list response, which shows it too when it arrives
        // after the totals.
        tvOrderscreenresultTotalEarning.setText(MoneyFormatter.format(orderTotal.getTotalIncome()) + "元");
        tvOrderscreenresultOrderAmount.setText(MoneyFormatter.format(orderTotal.getTotalOrder()) + "元");
        tvOrderscreenresultTime.setText(orderParam.getBeginTime() + "至" + orderParam.getEndTime());
        tvOrderscreenresultNum.setText(totalCount + "条");
    }
}
