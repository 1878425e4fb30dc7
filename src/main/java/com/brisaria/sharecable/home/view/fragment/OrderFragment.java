/*
 * Shows a paged, pull-to-refresh list of orders plus two total figures, acting as the view an
 * OrderListPresenter drives. A refresh resets pageNo to 0 and asks the presenter for the totals
 * and the orders. The presenter takes its request maps from getTotalParams and getNextPageParams.
 * It then calls back showOrders or showEmptyView for the list, and showOrderTotal or
 * showEmptyTotal for the totals. pageNo, loadedCount and totalCount are shared between these
 * callbacks and the load-more listener, which stops once loadedCount reaches totalCount. The
 * arguments supply the tab position and an order type that can limit requests to today's date.
 */
package com.brisaria.sharecable.home.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseFragment;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.common.widget.state.StateViewHelper;
import com.brisaria.sharecable.home.model.bean.Order;
import com.brisaria.sharecable.home.model.bean.OrderParam;
import com.brisaria.sharecable.home.model.bean.OrderTotal;
import com.brisaria.sharecable.home.view.activity.OrderActivity;
import com.brisaria.sharecable.home.view.adapter.OrderAdapter;
import com.brisaria.sharecable.home.view.fragment.contract.OrderView;
import com.brisaria.sharecable.util.MoneyFormatter;
import com.brisaria.sharecable.util.RequestParams;
import com.brisaria.sharecable.presenter.OrderListPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderFragment extends BaseFragment implements OrderView,StateViewHelper.StateListener{


    /**
     * Set from the layout by OrderFragment_ViewBinding in onCreateView and set back to null by
     * unbind in onDestroy.
     */
    TextView tvOrderTotalEarning;
    TextView tvOrderAmount;
    LRecyclerView lrevOrder;
    /**
     * getNextPageParams increments pageNo before using it, so starting at 0 makes the first
     * request ask for page 1. showOrders then overwrites it with the page the server returned.
     */
    private int pageNo = 0; //Always starts from 0!

    /** Order type flag. */
    private String orderType;
    private OrderListPresenter presenter;
    private Unbinder unbinder;
    private StateViewHelper stateLayout;//error|empty layout

    private OrderAdapter adapter;
    private LRecyclerViewAdapter lRecyclerAdapter;
    /**
     * Number of rows held by the adapter; the load-more listener compares it with totalCount to
     * decide whether to ask for another page.
     */
    private int loadedCount;
    /**
     * Mirror of the rows shown: cleared when page 1 arrives and extended with each page's rows.
     */
    private List<Order> orders;
    /**
     * Row count reported with the last page; it is also passed to the activity for its tab count.
     */
    private int totalCount;
    /**
     * Tab position from the arguments; it is passed to the adapter and to the activity with the
     * count, and getScope returns it.
     */
    private int position;

    /**
     * Adds a later page after the rows already held and keeps loadedCount equal to the adapter's
     * row count.
     */
    private void appendOrders(List<Order> data){
        adapter.addData(data);
        loadedCount += data.size();
    }

    /**
     * Replaces all rows with page 1 and restarts loadedCount from that page's size.
     */
    private void setOrders(List<Order> data){
        adapter.setData(data);
        loadedCount = data.size();
    }

    private void initList() {
        //Init orders.
        orders = new ArrayList<>();
        adapter = new OrderAdapter(getContext(), position);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        lrevOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        lrevOrder.setAdapter(lRecyclerAdapter);

        DividerDecoration.Builder builder = new DividerDecoration.Builder(getContext());
        builder.setColor(getResources().getColor(R.color.common_listview_divider));
        builder.setHeight(R.dimen.common_listview_divider_height);
        DividerDecoration decoration = builder.build();
        lrevOrder.addItemDecoration(decoration);

        //init loading progress style
        lrevOrder.setLoadingMoreProgressStyle(22);
        lrevOrder.setPullRefreshEnabled(true);
        // Pull-to-refresh sets pageNo back to 0, so getNextPageParams requests page 1 and
        // showOrders replaces the rows rather than appending.
        lrevOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 0;
                presenter.loadOrderTotal();
                presenter.loadOrders();
            }
        });

        //init loadmore listener
        lrevOrder.setLoadMoreEnabled(true);
        lrevOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with totalCount 45 and pages of 20, loadedCount goes 20, 40, 45; the
                // next check fails and the footer switches to its no-more state instead of asking
                // for a fourth page.
                if(loadedCount < totalCount){
                    presenter.loadOrders();
                }
                else{
                    lrevOrder.setNoMore(true);
                }
            }
        });

        //Set colors
        lrevOrder.setHeaderViewColor(R.color.common_bg_primary,R.color.common_plank_dark,R.color.common_listview_divider);
        lrevOrder.setFooterViewColor(R.color.common_bg_primary,R.color.common_plank_dark,R.color.common_listview_divider);
        //Set loading text
        lrevOrder.setFooterViewHint("拼命加载中", "已经到底了", "网络不给力啊，点击再试一次吧");
    }

    private void initPresenter() {
        presenter = new OrderListPresenter(this);
    }

    private void initStateLayout(){
        // using a state helper to show error|empty layout
        stateLayout = new StateViewHelper.StateViewBuilder().build(this);
    }

    private void notifyDataChanged(){
        lRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Casts the host activity, so this fragment must sit in an OrderActivity or the cast throws
     * ClassCastException.
     */
    private void updateActivityCounts(){
        ((OrderActivity)getActivity()).showMsg(position,totalCount);
    }
    // region(ListForm).

    @Override
    public void showOrders(ListData<Order> pageDTO) {
        // The server's page number replaces the local counter, so the next request asks for the
        // page after the one actually returned.
        pageNo = pageDTO.getPageNo();
        totalCount = pageDTO.getRowsCount();
        updateActivityCounts();
        List<Order> orders = pageDTO.getList();
        // Page 1 means a fresh load: an empty result shows the helper's state 0 in place of the
        // list; otherwise the list layout is restored and the rows are replaced.
        if(pageNo == 1){
            this.orders.clear();
            if(orders.size() <= 0){
                stateLayout.showState(0);
            }
            else{
                stateLayout.restore();
                setOrders(orders);
            }
        }
        else{
            appendOrders(orders);
        }
        this.orders.addAll(orders);
        // 20 matches the page size sent by getNextPageParams; this call ends the loading
        // indicator.
        lrevOrder.refreshComplete(20);
        notifyDataChanged();
    }

    @Override
    public void showEmptyView() {
        // Only a failure while pageNo is 1 shows the error layout. Failures on later pages keep
        // the rows already listed and step back, so the next load-more asks for that page again.
        if(pageNo == 1) {
            stateLayout.showError();
        }
        else{
            // Example: a load-more failure after getNextPageParams raised pageNo from 2 to 3 drops
            // it back to 2, so the next attempt increments it to 3 again.
            pageNo--;
        }
        lrevOrder.refreshComplete(20);
    }

    @Override
    public void showOrderTotal(OrderTotal total) {
        // Both figures go through MoneyFormatter and get the same unit suffix.
        tvOrderTotalEarning.setText(MoneyFormatter.format(total.getTotalIncome())+"元");
        tvOrderAmount.setText(MoneyFormatter.format(total.getTotalOrder())+"元");
    }

    @Override
    public void showEmptyTotal() {
        // Used when the totals fail, so figures from an earlier load are not left on screen.
        tvOrderTotalEarning.setText(0+"元");
        tvOrderAmount.setText(0+"元");
    }

    @Override
    public Map getTotalParams() {
        // For the "today" type, both begin and end are set to today's date formatted as
        // yyyy-MM-dd; any other type, including null, sends no date bounds.
        OrderParam param = new OrderParam();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date currentTime = new Date();
        String dateString = dateFormat.format(currentTime);
        if("today".equals(orderType)){
            param.setBeginTime(dateString);
            param.setEndTime(dateString);
        }
        return RequestParams.toMap(param);
    }

    @Override
    public Map getNextPageParams() {
        OrderParam param = new OrderParam();
        // Each request built moves the counter forward, so callers reset it to 0 before a fresh
        // load to make this yield 1.
        pageNo++;
        param.setPageNo(pageNo);
        param.setPageSize(20);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date currentTime = new Date();
        String dateString = dateFormat.format(currentTime);
        if("today".equals(orderType)){
            param.setBeginTime(dateString);
            param.setEndTime(dateString);
        }
        return RequestParams.toMap(param);
    }

    // endregion

    // region(Fragment).

    @Override
    public void onReload() {
        // Reloads both the list and the totals, from page 1.
        pageNo = 0;
        // Unlike onRefresh, this requests the list before the totals.
        presenter.loadOrders();
        presenter.loadOrderTotal();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public View getHostView() {
        // Hands the list view to the state helper, which was built with this fragment as its
        // listener.
        return lrevOrder;
    }

    @Override
    public void initData() {
        // Starting a refresh runs the OnRefreshListener from initList, which resets pageNo and
        // sends both requests.
        lrevOrder.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null; a missing "position" reads as 0, and a missing
        // "orderType" reads as null, which leaves requests without date bounds.
        position = getArguments().getInt("position");
        orderType = getArguments().getString("orderType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife then fills the three view fields, and initList
        // needs them before it configures the list.
        View view = inflater.inflate(R.layout.fragment_order, null,false);
        unbinder = ButterKnife.bind(this, view);
        initStateLayout();
        // The presenter is created before the list, so the listeners set in initList have a
        // presenter to call.
        initPresenter();
        initList();
        return view;
    }

    @Override
    public int getScope() {
        // Reports the tab position read in onCreate.
        return position;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start reloads page 1 and the totals, so returning to the screen replaces the list
        // with fresh data.
        lrevOrder.refresh();
    }
    // endregion
}
