/*
 * Shows merchant summary counts and a searchable, paged merchant list. Requests go through
 * MerchantListPresenter, and results come back through the MerchantStatView callbacks.
 * Pull-to-refresh and search reset pageNo to 0, and nextPage then advances it. showMerchantList
 * takes the page number and total from each response. It replaces the list on page 1 and appends
 * on later pages. Load-more asks for another page only while loadedCount is below totalCount. The
 * empty/normal state view wraps the list, and onReload is its retry hook.
 */
package com.brisaria.sharecable.statistic.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseFragment;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.common.widget.state.StateViewHelper;
import com.brisaria.sharecable.statistic.model.bean.StaMchData;
import com.brisaria.sharecable.statistic.model.bean.StaMerchant;
import com.brisaria.sharecable.statistic.presenter.MerchantListPresenter;
import com.brisaria.sharecable.statistic.view.adapter.StaMerchantAdapter;
import com.brisaria.sharecable.statistic.view.fragment.contract.MerchantStatView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户表Fragment
 */
public class StatisticMchFragment extends BaseFragment implements MerchantStatView, StateViewHelper.StateListener {

    TextView tvStatisticMchcount;//商户数量
    TextView tvStatisticNoequipment;//商户无设备
    LRecyclerView lrevStatistic;//商户列表
    EditText etStatisticSearch;//编辑框
    private MerchantListPresenter presenter;
    private Unbinder unbinder;
    private StateViewHelper statusView;

    private StaMerchantAdapter merchantAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * Counts the items shown in the adapter; load-more compares it with totalCount.
     */
    private int loadedCount = 0;  // 初始化页已经加载的数据项
    private int totalCount;   // 总共需要加载的数据
    private int pageNo = 0;   // 当前加载的页号, 从1开始 (每页20项数据)

    /**
     * Keeps its own copy of every merchant loaded so far. It is cleared on page 1 and extended
     * after each page.
     */
    private List<StaMerchant> merchants;  // 商户列表

    private void appendMerchants(List<StaMerchant> merchants) {
        merchantAdapter.addData(merchants);
        // Example: with 20 items loaded, a second page of 20 brings loadedCount to 40.
        loadedCount += merchants.size();
    }

    private void replaceMerchants(List<StaMerchant> merchants) {
        merchantAdapter.setData(merchants);
        loadedCount = merchants.size();
    }

    private void initRecyclerView() {

        // The helper is built with this fragment as its listener, so it wraps the view from
        // getHostView and calls onReload on retry.
        statusView = new StateViewHelper.StateViewBuilder().build(this);

        merchants = new ArrayList<>();
        merchantAdapter = new StaMerchantAdapter(getContext());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(merchantAdapter);

        lrevStatistic.setLayoutManager(new LinearLayoutManager(getContext()));
        lrevStatistic.setAdapter(lRecyclerViewAdapter);
        lrevStatistic.setLoadingMoreProgressStyle(22);
        // 下拉刷新
        lrevStatistic.setPullRefreshEnabled(true);
        lrevStatistic.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the next nextPage call return 1, so a refresh always starts
                // from the first page.
                pageNo = 0;
                presenter.loadMerchantList();
            }
        });

        // 上拉加载更多
        lrevStatistic.setLoadMoreEnabled(true);
        lrevStatistic.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: totalCount 45 gives pages of 20, 20 and 5, so loadedCount goes 20, 40,
                // 45; at 45 the footer switches to its no-more state and no request is made.
                if (loadedCount < totalCount) {
                    presenter.loadMerchantList();
                } else {
                    lrevStatistic.setNoMore(true);
                }
            }
        });

        lrevStatistic.setHeaderViewColor(R.color.refresh_indicator, R.color.text_gray, R.color.list_bg);
        lrevStatistic.setFooterViewColor(R.color.refresh_indicator, R.color.text_gray, R.color.list_bg);

        lrevStatistic.setFooterViewHint("拼命加载中", "已经到底了", "网络不给力啊，点击再试一次吧");
    }

    private void initPresenter() {
        // The listeners above read this presenter only when they fire, which is after onCreateView
        // has returned, so assigning it after initRecyclerView is fine.
        presenter = new MerchantListPresenter(this);
    }

    private void refreshAdapter() {
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReload() {
        // Clearing the box makes getSearchKeyword return null, so the reload fetches the
        // unfiltered list.
        etStatisticSearch.setText("");
        pageNo = 0;
        presenter.loadMchStat();
        presenter.loadMerchantList();
    }

    @Override
    public View getHostView() {
        return lrevStatistic;
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void refreshData() {
        // The failed page steps back, so the next load-more asks for it again.
        pageNo--;
        // 20 matches getPageSize and is the count passed to the list after each load.
        lrevStatistic.refreshComplete(20);
    }

    @Override
    public void initData() {
        // Summary counts and the list are requested independently; refresh() starts the list load
        // through the refresh listener.
        presenter.loadMchStat();
        lrevStatistic.refresh();
    }

    @Override
    public void showMerchantList(ListData<StaMerchant> merchantListData) {
        // The page number is taken from the response, so later nextPage calls continue from the
        // page the server reports.
        pageNo = merchantListData.getPageNo();
        totalCount = merchantListData.getRowsCount();
        List<StaMerchant> merchantList = merchantListData.getList();

        if (pageNo == 1) {//为第一页，此时刷新
            merchants.clear();//清空
            if (merchantList.size() <= 0) {//无数据
                // On an empty first page only the state view changes; the adapter is not given the
                // empty list.
                statusView.showState(0);
            } else {
                statusView.restore();
                replaceMerchants(merchantList);
            }
        } else {
            appendMerchants(merchantList);
        }
        // This runs for both branches, so the local copy matches what has been loaded.
        merchants.addAll(merchantList);
        lrevStatistic.refreshComplete(20);
        refreshAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistic_mch, null, false);
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
        initPresenter();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.loadMchStat();
        // Reloads the summary and list each time the fragment starts, including when it comes back
        // into view.
        lrevStatistic.refresh();
    }

    public void onTvStatisticSearchClicked() {
        // refresh() also resets pageNo in its listener; both resets leave the next request at page
        // 1.
        pageNo = 0;
        lrevStatistic.refresh();
    }

    @Override
    public String getSearchKeyword() {
        // Trimming first means a keyword of only spaces also counts as no keyword and becomes
        // null.
        String keyword = etStatisticSearch.getText().toString().trim();
        if (keyword == null || "".equals(keyword)) {
            keyword = null;
        }
        return keyword;
    }

    @Override
    public int nextPage() {
        // Pre-increment: from 0 this returns 1, and it advances the counter so a failed load can
        // step it back in refreshData.
        return ++pageNo;
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public void showMerchantEmpty() {
    }

    @Override
    public void showMchStat(StaMchData staMchData) {
        tvStatisticMchcount.setText(staMchData.getTotalDevice());
        tvStatisticNoequipment.setText(staMchData.getNoDevice());
    }
}
