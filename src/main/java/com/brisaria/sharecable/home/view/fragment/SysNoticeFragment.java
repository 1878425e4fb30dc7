/*
 * Shows a paged, pull-to-refresh list of notices, acting as the view a NoticeListPresenter drives.
 * The presenter reads the request type, page size and next page through getType, getPageSize and
 * nextPage. It then calls back onDataLoaded or showErrorState. pageNo, loadedCount and totalCount
 * are shared between these callbacks and the list's refresh and load-more listeners, and loading
 * stops once loadedCount reaches totalCount. The list starts its first refresh as soon as initList
 * has configured it.
 */
package com.brisaria.sharecable.home.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.brisaria.sharecable.home.model.bean.Notice;
import com.brisaria.sharecable.home.view.adapter.NoticeSimpleAdapter;
import com.brisaria.sharecable.home.view.fragment.contract.NoticeView;
import com.brisaria.sharecable.presenter.NoticeListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * notice fragment
 */

public class SysNoticeFragment extends BaseFragment implements NoticeView, StateViewHelper.StateListener {

    /**
     * Mirror of the rows shown: cleared when page 1 arrives and extended with each page.
     */
    private List<Notice> notices = new ArrayList<>();
    private Unbinder unbinder;
    private NoticeSimpleAdapter adapter;
    private LRecyclerViewAdapter lRecyclerAdapter;
    private int loadedCount;
    private int totalCount;
    /**
     * nextPage pre-increments, so 0 makes the first request page 1; onDataLoaded replaces it with
     * the page the server returned.
     */
    private int pageNo = 0;
    private NoticeListPresenter presenter;
    private StateViewHelper stateLayout;//error|empty layout

    LRecyclerView lrevSysnotice;

    /**
     * Appends a later page and keeps loadedCount equal to the adapter's rows.
     */
    private void appendNotices(List<Notice> data) {
        adapter.addData(data);
        loadedCount += data.size();
    }

    /**
     * Replaces the rows with page 1 and restarts the count from its size.
     */
    private void setNotices(List<Notice> data) {
        adapter.setData(data);
        loadedCount = data.size();
    }

    private void notifyDataChanged() {
        lRecyclerAdapter.notifyDataSetChanged();
    }

    private void initList() {
        //Init notice list.
        stateLayout = new StateViewHelper.StateViewBuilder().build(this);
        adapter = new NoticeSimpleAdapter(getContext());
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        lrevSysnotice.setLayoutManager(new LinearLayoutManager(getContext()));
        lrevSysnotice.setAdapter(lRecyclerAdapter);

        //init loading progress style
        lrevSysnotice.setLoadingMoreProgressStyle(22);
        lrevSysnotice.setPullRefreshEnabled(true);
        lrevSysnotice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset so nextPage() returns 1 and onDataLoaded replaces the list.
                pageNo = 0;
                presenter.loadNotices();
            }
        });

        //init loadmore listener
        lrevSysnotice.setLoadMoreEnabled(true);
        lrevSysnotice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: 30 notices in total load as 20 and then 30; the next check fails and
                // the footer shows its no-more state.
                if(loadedCount < totalCount){
                    presenter.loadNotices();
                }
                else{
                    lrevSysnotice.setNoMore(true);
                }
            }
        });

        //Set colors
        lrevSysnotice.setHeaderViewColor(R.color.common_bg_primary,R.color.common_plank_dark,R.color.common_listview_divider);
        lrevSysnotice.setFooterViewColor(R.color.common_bg_primary,R.color.common_plank_dark,R.color.common_listview_divider);
        //Set loading text
        lrevSysnotice.setFooterViewHint("拼命加载中", "已经到底了", "网络不给力啊，点击再试一次吧");

        // Starts the first load at once, so the presenter must already exist; onCreateView creates
        // it before calling initList.
        lrevSysnotice.refresh();
    }

    private void initPresenter() {
        presenter = new NoticeListPresenter(this);
    }

    // region(ListForm).

    @Override
    public void onDataLoaded(ListData<Notice> pageDTO) {
        // Taking the page number from the response keeps nextPage one past the page shown.
        pageNo = pageDTO.getPageNo();
        totalCount = pageDTO.getRowsCount();
        List<Notice> notices = pageDTO.getList();
        // Page 1 is a fresh load: an empty result shows the helper's state 0; otherwise the list
        // layout returns and the rows are replaced.
        if (pageNo == 1) {
            this.notices.clear();
            if (notices.size() <= 0) {
                stateLayout.showState(0);
            } else {
                stateLayout.restore();
                setNotices(notices);
            }
        } else {
            appendNotices(notices);
        }
        this.notices.addAll(notices);
        // 20 matches getPageSize; this call ends the loading indicator.
        lrevSysnotice.refreshComplete(20);
        notifyDataChanged();
    }

    @Override
    public void showErrorState() {
        // Only a failure while pageNo is 1 shows the error layout. A later page's failure steps
        // back, so the next load-more asks for that page again.
        if (pageNo == 1) {
            stateLayout.showError();
        } else {
            // Example: a failed request for page 4 leaves pageNo at 3, so the next load-more asks
            // for page 4 again.
            pageNo--;
        }
        lrevSysnotice.refreshComplete(20);
    }

    @Override
    public String getType() {
        // Fixed request type sent with every notice load.
        return "2";
    }

    @Override
    public int getPageSize() {
        // Page size for each request; refreshComplete in the callbacks uses the same 20.
        return 20;
    }

    @Override
    public int nextPage() {
        // Pre-increment returns 1 after a reset to 0, and each call moves on one page, so it
        // should run once per request.
        return ++pageNo;
    }

    // endregion

    // region(Fragment).

    @Override
    public View getHostView() {
        return lrevSysnotice;
    }

    @Override
    public void onReload() {
        // Starts again from page 1.
        pageNo = 0;
        presenter.loadNotices();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void initData() {
        // A further refresh on top of the one initList starts; each resets pageNo and reloads page
        // 1.
        lrevSysnotice.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_list, null, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter comes first because initList ends with a refresh whose listener calls it.
        initPresenter();
        initList();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound list field; unbinding twice throws IllegalStateException.
        unbinder.unbind();
    }
    // endregion
}
