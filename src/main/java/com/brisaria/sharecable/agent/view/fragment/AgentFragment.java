/*
 * Shows the agent list in a pull-to-refresh, load-more recycler and lets the user open the
 * add-agent screen. onCreateView binds the views, sizes the status-bar spacer, builds the recycler
 * and creates an AgentListPresenter. Refreshing, whether from initData, onStart or a pull, resets
 * pageNo to 0 and asks the presenter to load. The presenter answers through onAgentsLoaded, which
 * replaces the list on page 1 and appends otherwise, or through onRefreshDone. pageNo, totalLoaded
 * and totalRows are shared by these callbacks and decide whether more pages are requested.
 */
package com.brisaria.sharecable.agent.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.agentmodule.presenter.AgentListPresenter;
import com.brisaria.sharecable.agent.adapter.AgentListAdapter;
import com.brisaria.sharecable.agent.model.bean.Agent;
import com.brisaria.sharecable.agent.view.fragment.contract.AgentListView;
import com.brisaria.sharecable.common.base.BaseFragment;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.common.widget.state.StateViewHelper;

import java.util.ArrayList;
import java.util.List;

public class AgentFragment extends BaseFragment implements AgentListView, StateViewHelper.StateListener {

    private AgentListPresenter presenter;
    /**
     * Mirror of every agent received: it is cleared on each page 1 and extended with every page,
     * while the adapter is fed its rows separately.
     */
    private List<Agent> agents;
    private Unbinder unbinder;
    private LRecyclerViewAdapter wrapperAdapter;
    private AgentListAdapter agentAdapter;
    private int totalLoaded = 0; //总加载数据量
    /**
     * Total row count reported by the last response; load-more compares it with totalLoaded.
     */
    private int totalRows;
    private StateViewHelper loadingHelper;

    LRecyclerView lrevAgent;
    HeadView headAgent;
    View viewAgentStatusbar;

    /**
     * Last page number: it is 0 before any load, so nextPage() pre-increments it to 1, and each
     * response overwrites it with the page the server returned.
     */
    private int pageNo = 0;

    /**
     * Keeps totalLoaded equal to the number of rows in the adapter: append adds to it, replace
     * resets it.
     */
    private void appendAgents(List<Agent> agents){
        agentAdapter.addData(agents);
        totalLoaded += agents.size();
    }
    private void replaceAgents(List<Agent> agents){
        agentAdapter.setData(agents);
        totalLoaded = agents.size();
    }

    private void initRecyclerView(){

        agents = new ArrayList<>();
        agentAdapter = new AgentListAdapter(getContext());
        wrapperAdapter = new LRecyclerViewAdapter(agentAdapter);

        lrevAgent.setLayoutManager(new LinearLayoutManager(getContext()));
        lrevAgent.setAdapter(wrapperAdapter);

        // 设置item之间的间隔
        DividerDecoration.Builder dividerBuilder = new DividerDecoration.Builder(getContext());
        dividerBuilder.setColor(getResources().getColor(R.color.divide_line_color));
        dividerBuilder.setHeight(R.dimen.divide_line_height);
        DividerDecoration divider = dividerBuilder.build();
        lrevAgent.addItemDecoration(divider);

        // 1.设置底部加载样式
        lrevAgent.setLoadingMoreProgressStyle(22);

        // 2.设置下拉刷新监听
        lrevAgent.setPullRefreshEnabled(true);
        // Resetting pageNo to 0 makes the next nextPage() return 1, so a pull always restarts from
        // the first page.
        lrevAgent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 0;
                presenter.loadAgents();
            }
        });

        // 3.设置加载更多监听
        lrevAgent.setLoadMoreEnabled(true);
        lrevAgent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with 45 rows and pages of 20, load-more requests run after 20 and after
                // 40 rows; once the third page brings the count to 45, the list is marked as
                // finished instead.
                if (totalLoaded < totalRows) {
                    presenter.loadAgents();
                } else {
                    lrevAgent.setNoMore(true);
                }
            }
        });

        lrevAgent.setHeaderViewColor(R.color.classic_first_textcolor_666666, R.color.classic_second_textcolor_999999, R.color.divide_line_color);
        lrevAgent.setFooterViewColor(R.color.classic_first_textcolor_666666, R.color.classic_second_textcolor_999999, R.color.divide_line_color);
        lrevAgent.setFooterViewHint("拼命加载中", "已经到底了", "网络不给力啊，点击再试一次吧");
    }

    /**
     * 初始化presenter
     */
    private void initPresenter(){
        presenter = new AgentListPresenter(this);
    }

    /**
     * Builds the loading-state helper before the recycler is set up; both steps touch ButterKnife
     * fields, so this must run after bind in onCreateView.
     */
    private void initStatusBar(){
        // 状态视图切换
        StateViewHelper.StateViewBuilder builder = new StateViewHelper.StateViewBuilder();
        builder.setLoadingLayout(R.layout.layout_loading_state_recyclerview);

        loadingHelper = builder.build(this);

        //Set Status Bar height
        viewAgentStatusbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                QMUIStatusBarHelper.getStatusbarHeight(getContext())));
        initRecyclerView();
    }

    private void refreshAdapter(){
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshDone() {
        // pageNo is 1 only when the first page was the one requested, so the whole list gives way
        // to the error state. For a later page the counter steps back, so the next load-more asks
        // for that page again, and the footer's loading indicator is closed.
        if(pageNo == 1){
            loadingHelper.showError();
        }else{
            pageNo--;
            lrevAgent.refreshComplete(getPageSize());
        }
    }

    @Override
    public void onAgentsLoaded(ListData<Agent> agents) {
        // The page number in the response overrides the local counter, keeping pageNo in step with
        // what the server actually returned.
        pageNo = agents.getPageNo();
        totalRows = agents.getRowsCount();
        List<Agent> agentList = agents.getList();
        if(pageNo == 1){
            this.agents.clear();
            // An empty first page switches the loading helper to its state 1; a non-empty one
            // restores the list and replaces the adapter rows.
            if(agentList.size() <= 0){
                loadingHelper.showState(1);
            }else {
                loadingHelper.restore();
                replaceAgents(agentList);
            }
        }else{
            appendAgents(agentList);
        }
        this.agents.addAll(agentList);
        // Ends the pull or load-more indicator, then redraws through the wrapper adapter, which
        // owns the header and footer rows.
        lrevAgent.refreshComplete(getPageSize());
        refreshAdapter();
    }

    @Override
    public void onRetry() {
        // The state view's retry action opens the add-agent screen, the same route as the header's
        // right button.
        ARouter.getInstance().build("/sharecable/addagent").navigation();
    }

    @Override
    public void onReload() {
        // Reload restarts from page 1 in the same way as a pull.
        pageNo = 0;
        presenter.loadAgents();
    }

    @Override
    public View getHostView() {
        return lrevAgent;
    }

    @Override
    public void initData() {
        // refresh() runs the pull-to-refresh listener, so initial data comes from a first-page
        // load.
        lrevAgent.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_agent, null);
        // Binding comes first because the header listener, initStatusBar and the recycler setup
        // all use the fields ButterKnife assigns.
        unbinder = ButterKnife.bind(this,rootView);
        headAgent.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/sharecable/addagent").navigation();
            }
        }).refresh();
        initStatusBar();
        // The presenter is first used by the refresh listener, which runs later from initData or
        // onStart, so creating it last is enough.
        initPresenter();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the three view fields that were bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads from page 1 every time the fragment starts, so returning from the add-agent
        // screen shows fresh data.
        lrevAgent.refresh();
    }

    @Override
    public int nextPage() {
        // Pre-increment: from 0 it returns 1, and each call moves the counter forward by one.
        return ++pageNo;
    }

    @Override
    public int getPageSize() {
        // Fixed page size, also passed to refreshComplete when a page finishes.
        return 20;
    }
}
