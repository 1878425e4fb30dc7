/*
 * Lists merchants page by page in a pull-to-refresh list, and when one is tapped asks
 * MerchantPresenter to transfer the device string it was launched with to that merchant. The
 * presenter reads deviceStr, the tapped merchant id and the paging values back through the
 * MerchantListView methods. It answers with showMerchants, onMerchantsFailed, onTransferSuccess or
 * onTransferFailed. pageNo, totalCount and loadedCount are shared by the list listeners and those
 * callbacks: a refresh resets pageNo to 0, nextPage advances it, and each reply overwrites it with
 * the page the server returned.
 */
package com.brisaria.sharecable.transfer.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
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
import com.brisaria.sharecable.home.model.bean.Merchant;
import com.brisaria.sharecable.transfer.presenter.MerchantPresenter;
import com.brisaria.sharecable.transfer.view.activity.contract.MerchantListView;
import com.brisaria.sharecable.transfer.view.adapter.MerchantAdapter;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.support.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sharecable/selectormch")
public class SelectorMchActivity extends BaseActivity
        implements MerchantListView, StateViewHelper.StateListener {

    HeadView headSelectormch;
    LRecyclerView lvSelectormch;
    private StateViewHelper statusView;

    private MerchantAdapter adapter;
    private LRecyclerViewAdapter lRecyclerAdapter;
    private MerchantPresenter presenter;

    /**
     * Mirrors the shown rows in order so that a tapped position can be mapped back to a Merchant.
     * It is cleared on a first page and extended by every page.
     */
    private List<Merchant> merchants;

    /**
     * 0 means nothing is loaded yet, so the next nextPage call asks for page 1.
     */
    private int pageNo = 0;
    /**
     * Row total from the last reply; load-more stops once loadedCount reaches it.
     */
    private int totalCount;
    /**
     * The merchants this screen has loaded.
     */
    private int loadedCount;

    /**
     * Set just before each submit and read back by the presenter through getMchId.
     */
    private String selectedMchId;

    @Autowired(name = "deviceStr")
    protected String deviceStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector_mch);
        // Injection runs here so deviceStr is filled from the intent before any transfer can read
        // it.
        ARouter.getInstance().inject(this);
        // Binding must come before initHeader and initRecyclerView, which use headSelectormch and
        // lvSelectormch.
        ButterKnife.bind(this);

        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.status_bar_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);

        initHeader();
        initPresenter();
        initRecyclerView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshing on every start reloads from page 1 through the refresh listener, so the list
        // is rebuilt after returning from the add-merchant screen.
        lvSelectormch.refresh();
    }

    private void appendMerchants(List<Merchant> merchantList) {
        adapter.addData(merchantList);
        // loadedCount counts rows, so pages of 20, 20 and 7 reach 47, which ends load-more when
        // totalCount is 47.
        loadedCount += merchantList.size();
    }

    private void setMerchants(List<Merchant> merchants) {
        adapter.setData(merchants);
        loadedCount = merchants.size();
    }

    private void initRecyclerView() {
        merchants = new ArrayList<>();
        adapter = new MerchantAdapter(this);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        lvSelectormch.setLayoutManager(new LinearLayoutManager(this));
        lvSelectormch.setAdapter(lRecyclerAdapter);
        lvSelectormch.setLoadingMoreProgressStyle(22);
        lvSelectormch.setPullRefreshEnabled(true);
        lvSelectormch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 0;
                presenter.loadMerchants();
            }
        });
        lvSelectormch.setLoadMoreEnabled(true);
        lvSelectormch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With 40 of 45 loaded another page is requested; at 45 of 45 the footer switches
                // to its no-more hint.
                if (loadedCount < totalCount) {
                    presenter.loadMerchants();
                } else {
                    lvSelectormch.setNoMore(true);
                }
            }
        });
        lvSelectormch.setHeaderViewColor(R.color.refresh_indicator, R.color.text_gray, R.color.list_bg);
        lvSelectormch.setFooterViewColor(R.color.refresh_indicator, R.color.text_gray, R.color.list_bg);
        lvSelectormch.setFooterViewHint("拼命加载中", "已经到底了", "网络不给力啊，点击再试一次吧");
        lRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the merchants field rather than the adapter, so the two
                // must stay in the same order.
                selectedMchId = "" + merchants.get(position).getMchId();
                presenter.submit();
            }
        });
    }

    private void initPresenter() {
        presenter = new MerchantPresenter(this);
    }

    private void initHeader() {
        headSelectormch.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right header button opens the add-merchant screen; the refresh in onStart
                // picks up the result on return.
                ARouter.getInstance().build("/sharecable/addmchinfo").navigation();
            }
        }).refresh();
        statusView = new StateViewHelper.StateViewBuilder()
                .build(this);
    }

    private void notifyAdapter() {
        lRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public String getDeviceStr() {
        return deviceStr;
    }

    @Override
    public String getMchId() {
        return selectedMchId;
    }

    @Override
    public int nextPage() {
        // Pre-increment, so the first request after a reset asks for page 1.
        return ++pageNo;
    }

    @Override
    public int getPageSize() {
        // The same 20 is passed to lvSelectormch.refreshComplete after each page arrives.
        return 20;
    }

    @Override
    public void onTransferSuccess() {
        ToastUtils.makeText(this, "铺货成功", true).show();
        finish();
    }

    @Override
    public void onReload() {
        // Both state-view callbacks restart from page 1, like pull-to-refresh.
        pageNo = 0;
        presenter.loadMerchants();
    }

    @Override
    public void onRetry() {
        pageNo = 0;
        presenter.loadMerchants();
    }

    @Override
    public void onTransferFailed() {
        showFail("铺货失败");
    }

    @Override
    public void showMerchants(ListData<Merchant> merchantPage) {
        // The server's page number replaces the local one, so a reply for page 1 is handled as a
        // fresh list whichever request produced it.
        pageNo = merchantPage.getPageNo();
        totalCount = merchantPage.getRowsCount();
        List<Merchant> merchants = merchantPage.getList();
        if (pageNo == 1) {
            this.merchants.clear();
            // An empty first page shows the empty state and leaves the adapter as it was, while
            // the merchants field has already been cleared.
            if (merchants.size() <= 0) {
                statusView.showEmpty();
            } else {
                statusView.restore();
                setMerchants(merchants);
            }
        } else {
            appendMerchants(merchants);
        }
        // Added for every page after the first-page clear, so merchants keeps the same rows as the
        // adapter.
        this.merchants.addAll(merchantPage.getList());
        // Ends whichever refresh or load-more indicator is running, passing the page size of 20.
        lvSelectormch.refreshComplete(getPageSize());
        notifyAdapter();
    }

    @Override
    public View getHostView() {
        return lvSelectormch;
    }

    @Override
    public void onMerchantsFailed() {
        // Only a first-page failure switches to the error state. Later-page failures keep the
        // current list, step pageNo back and end the load-more, so the next one asks for the
        // failed page again.
        if (pageNo == 1) {
            statusView.showError();
        } else {
            pageNo--;
            lvSelectormch.refreshComplete(getPageSize());
        }
    }
}
