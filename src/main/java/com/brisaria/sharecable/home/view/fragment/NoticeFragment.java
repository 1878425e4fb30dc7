/*
 * Shows a paged list of notices of type "1", 20 per page, with pull-to-refresh, load-more, and
 * empty and error states. nextPage pre-increments pageNo, and refresh or reload resets it to 0, so
 * the following request asks for page 1. onDataLoaded then takes the page number the response
 * reports. Page 1 replaces the adapter rows or shows the empty view, and later pages append.
 * loadedCount compared with totalCount decides whether load-more requests again or marks the end.
 */
package com.brisaria.sharecable.home.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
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
import com.brisaria.sharecable.common.widget.state.StateViewHelper.StateListener;
import com.brisaria.sharecable.home.model.bean.Notice;
import com.brisaria.sharecable.home.view.adapter.NoticeAdapter;
import com.brisaria.sharecable.home.view.fragment.contract.NoticeView;
import com.brisaria.sharecable.presenter.NoticeListPresenter;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseFragment implements NoticeView, StateListener {

    private NoticeListPresenter presenter;
    @BindView(R.id.lrev_notice)
    LRecyclerView lrevNotice;

    private Unbinder unbinder;
    private StateViewHelper stateLayout;
    private NoticeAdapter adapter;
    private LRecyclerViewAdapter recyclerAdapter;

    /**
     * Mirror of the rows shown: it is cleared on page 1 and extended by every page in
     * onDataLoaded.
     */
    private List<Notice> notices = new ArrayList<Notice>();
    private int pageNo = 0;
    private int loadedCount;
    private int totalCount;


    /**
     * Fixed notice type this list reports for its requests.
     */
    @Override
    public String getType() {
        return "1";
    }

    private void appendNotices(List<Notice> notices) {
        adapter.addData(notices);
        loadedCount += notices.size();
    }

    private void replaceNotices(List<Notice> notices) {
        adapter.setData(notices);
        loadedCount = notices.size();
    }

    @Override
    public int nextPage() {
        // Each call advances the shared counter. Example: after a refresh sets it to 0, calls
        // return 1, 2, 3.
        return ++pageNo;
    }

    @Override
    public void showErrorState() {
        // Only a failed first page shows the error view; later failures keep the rows already
        // loaded and step back, so the next load-more asks for that page again.
        if(pageNo == 1)
            stateLayout.showError();
        else
            pageNo--;
        // Stops the spinner in both branches; 20 matches getPageSize.
        lrevNotice.refreshComplete(20);
    }

    @Override
    public void onDataLoaded(ListData<Notice> listData) {
        // The response's page number replaces the counter, so later nextPage calls continue from
        // the page the server returned.
        pageNo = listData.getPageNo();
        totalCount = listData.getRowsCount();

        List<Notice> notices = listData.getList();
        if(pageNo == 1){
            this.notices.clear();
            if (notices.size() <= 0){
                // show the empty view
                stateLayout.showState(0);
            }else {
                stateLayout.restore();
                this.replaceNotices(notices);
            }
        }else{
            this.appendNotices(notices);
        }
        this.notices.addAll(notices);
        lrevNotice.refreshComplete(20);
        refreshAdapter();
    }

    private void initRecyclerView() {
        // Built after binding, since getHostView, part of the StateListener contract, returns the
        // bound lrevNotice.
        stateLayout = new StateViewHelper.StateViewBuilder()
                .build(this);

        adapter = new NoticeAdapter(getContext());
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        lrevNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        lrevNotice.setAdapter(recyclerAdapter);

        DividerDecoration.Builder builder = new DividerDecoration.Builder(getContext());
        builder.setColor(getResources().getColor(R.color.divider_line));
        builder.setHeight(R.dimen.padding_small);
        DividerDecoration decoration = builder.build();
        lrevNotice.addItemDecoration(decoration);
        lrevNotice.setLoadingMoreProgressStyle(22);

        lrevNotice.setPullRefreshEnabled(true);
        lrevNotice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Zero makes the next nextPage call return 1, so the response takes the replace
                // branch.
                pageNo = 0;
                presenter.loadNotices();
            }
        });
        lrevNotice.setLoadMoreEnabled(true);
        lrevNotice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page only while fewer rows are loaded than the server total;
                // otherwise the footer shows its end state.
                if(loadedCount < totalCount) {
                    presenter.loadNotices();
                }else {
                    lrevNotice.setNoMore(true);
                }
            }
        });

        lrevNotice.setHeaderViewColor(R.color.refresh_arrow,R.color.refresh_text,R.color.divider_line);
        lrevNotice.setFooterViewColor(R.color.refresh_arrow,R.color.refresh_text,R.color.divider_line);

        lrevNotice.setFooterViewHint("拼命加载中","已经到底了","网络不给力啊，点击再试一次吧");
        // Starts loading as soon as the list is set up; initData triggers the same refresh.
        lrevNotice.refresh();
    }

    private void initPresenter() {
        presenter = new NoticeListPresenter(this);
    }

    private void refreshAdapter() {
        recyclerAdapter.notifyDataSetChanged();
    }

    public NoticeFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice, null, false);
        unbinder = ButterKnife.bind(this, view);

        // The presenter is created before initRecyclerView because that method's listeners call it
        // and the method ends by refreshing the list.
        initPresenter();
        initRecyclerView();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears lrevNotice through the binding; unbinding twice throws.
        unbinder.unbind();
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onReload() {
        // Same reset as a pull-to-refresh, so the reload starts over at page 1.
        pageNo = 0;
        presenter.loadNotices();
    }

    @Override
    public View getHostView() {
        return lrevNotice;
    }

    @Override
    public void initData() {
        lrevNotice.refresh();
    }

    @Override
    public int getPageSize() {
        // Kept equal to the 20 passed to refreshComplete above.
        return 20;
    }
}
