/*
 * A paged, searchable merchant list built on an LRecyclerView with pull-to-refresh and load-more.
 * A refresh resets pageNo, captures the trimmed search text and calls presenter.loadMerchants. The
 * presenter reads the request through getKeyword, getPageSize and getPageNum. showMerchants
 * replaces the list on page 1 or appends to it on later pages, and records the total row count.
 * Load-more compares loadedCount with that total to decide whether to fetch again or show the
 * end-of-list footer.
 */
package com.brisaria.sharecable.home.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.common.widget.state.StateViewHelper;
import com.brisaria.sharecable.home.model.bean.Merchant;
import com.brisaria.sharecable.home.view.activity.contract.MerchantListView;
import com.brisaria.sharecable.home.view.adapter.MerchantAdapter;
import com.brisaria.sharecable.presenter.MerchantListPresenter;
import com.brisaria.sharecable.util.MoneyFormatter;
import com.brisaria.sharecable.util.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sharecable/merchant")
public class MerchantActivity extends BaseActivity implements MerchantListView, StateViewHelper.StateListener {
    EditText etMerchantSearch;

    LRecyclerView lrevMerchant;
    /**
     * Static, so one count is shared by every instance of this activity. setMerchants resets it on
     * each first page, and appendMerchants adds to it.
     */
    private static int loadedCount;
    private StateViewHelper loadingView;
    private MerchantListPresenter presenter;
    /**
     * Number of the last page requested or received. getPageSize increments it before each
     * request, and showMerchants overwrites it with the page number in the response.
     */
    private int pageNo = 0;
    private int totalCount;
    private String searchKeyword;
    private MerchantAdapter adapter;
    private com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter wrapperAdapter;
    private List<Merchant> merchants;

    @Override
    public void onRefresh() {
        // An error state is shown only when the failed page was the first one. The next load-more
        // asks for the failed page again.
        if (pageNo == 1) {
            loadingView.showError();
        }
        // Undoes the increment made by getPageSize. For example, after requesting page 3, pageNo
        // drops back to 2, so the next getPageSize call asks for 3 again.
        pageNo--;
        lrevMerchant.refreshComplete(20);
    }

    /**
     * Reload from the state view fetches page 1 without a keyword, whatever the search box
     * currently holds.
     */
    @Override
    public void onReload() {
        pageNo = 0;
        searchKeyword = null;
        presenter.loadMerchants();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public View getHostView() {
        return lrevMerchant;
    }

    @Override
    public void showMerchants(ListData<Merchant> merchantListData) {
        pageNo = merchantListData.getPageNo();
        totalCount = merchantListData.getRowsCount();
        List<Merchant> list = merchantListData.getList();
        // An empty first page shows state 0 instead of the list. A non-empty one restores the list
        // and replaces the adapter data.
        if (pageNo == 1) {
            merchants.clear();
            if (list.size() <= 0) {
                loadingView.showState(0);
            } else {
                loadingView.restore();
                setMerchants(list);
            }
        } else {
            appendMerchants(list);
        }
        // Every page is also appended to merchants, which the page-1 branch cleared first.
        merchants.addAll(list);
        lrevMerchant.refreshComplete(20);
        refreshAdapter();
    }

    /**
     * Hides the keyboard and triggers a refresh, whose listener reads the search box.
     */
    public void onTvMerchantSearchClicked() {
        hideKeyboard();
        lrevMerchant.refresh();
    }

    public void onLlMerchantCallbackClicked() {
        finish();
    }

    public void onBtnMerchantClicked() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/sharecable/addmchinfo").navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant);
        // Binding must come before initLoadingView, because initRecyclerView uses lrevMerchant,
        // which the binding assigns.
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.red_gradient_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);

        initLoadingView();
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start refreshes the list from page 1. The presenter created in onCreate already
        // exists by then.
        lrevMerchant.refresh();
    }

    private void initRecyclerView() {
        merchants = new ArrayList<>();
        adapter = new MerchantAdapter(this);
        wrapperAdapter = new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(adapter);
        lrevMerchant.setLayoutManager(new LinearLayoutManager(this));

        lrevMerchant.setAdapter(wrapperAdapter);
        com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder builder = new com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder(this);
        builder.setColor(getResources().getColor(R.color.bacond));
        builder.setHeight(R.dimen.table_detail_line);
        com.github.jdsjlzx.ItemDecoration.DividerDecoration itemDecoration = builder.build();
        lrevMerchant.addItemDecoration(itemDecoration);
        lrevMerchant.setLoadingMoreProgressStyle(22);
        lrevMerchant.setPullRefreshEnabled(true);

        lrevMerchant.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 0;
                String keyword = etMerchantSearch.getText().toString().trim();
                // Whitespace-only text trims to empty and becomes a null keyword, meaning no
                // filter.
                if (!MoneyFormatter.isEmpty(keyword)) {
                    searchKeyword = keyword;
                } else {
                    searchKeyword = null;
                }
                presenter.loadMerchants();
            }
        });
        lrevMerchant.setLoadMoreEnabled(true);
        lrevMerchant.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With 45 total rows and pages of 20, loadedCount goes 20, 40, 45. The next
                // load-more then marks the list as having no more items.
                if (loadedCount < totalCount) {
                    presenter.loadMerchants();
                } else {
                    lrevMerchant.setNoMore(true);
                }
            }
        });
        lrevMerchant.setHeaderViewColor(R.color.alpha_45, R.color.dn_theme_color_main, R.color.bacond);
        lrevMerchant.setFooterViewColor(R.color.alpha_45, R.color.dn_theme_color_main, R.color.bacond);
        // Footer texts for the loading, end-of-list and network-error states.
        lrevMerchant.setFooterViewHint("拼命加载中", "已经到底了", "网络不给力啊，点击再试一次吧");
    }

    private void initPresenter() {
        presenter = new MerchantListPresenter(this);
    }

    private void initLoadingView() {
        loadingView = new StateViewHelper.StateViewBuilder().build(this);
        initRecyclerView();
    }

    private void refreshAdapter() {
        wrapperAdapter.notifyDataSetChanged();
    }

    private void setMerchants(List<Merchant> list) {
        adapter.setData(list);
        loadedCount = list.size();
    }

    private void appendMerchants(List<Merchant> list) {
        adapter.addData(list);
        loadedCount += list.size();
    }

    @Override
    public String getKeyword() {
        return searchKeyword;
    }

    /**
     * Despite its name, this returns the page number, incrementing pageNo first. After a refresh
     * sets pageNo to 0 the first call gives 1, and a second call for the same request would skip a
     * page.
     */
    @Override
    public int getPageSize() {
        return ++pageNo;
    }

    /**
     * Despite its name, this returns the page size, 20 rows.
     */
    @Override
    public int getPageNum() {
        return 20;
    }

    /**
     * Hides the soft keyboard using the decor view's window token. It is skipped when
     * peekDecorView returns null because no decor view exists yet.
     */
    protected void hideKeyboard() {// 隐藏虚拟键盘
        InputMethodManager imm = (InputMethodManager) BaseActivity.getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = BaseActivity.getActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
