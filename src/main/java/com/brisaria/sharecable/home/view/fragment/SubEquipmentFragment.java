/*
 * Shows a paged, pull-to-refresh list of equipment for one tab, acting as the view a
 * SubEquipmentPresenter drives. A refresh resets pageNo to 0 and calls the presenter, which takes
 * its request map from getMap and calls back showPage or showEmptyView. pageNo, loadedCount and
 * totalCount are shared between these callbacks and the load-more listener, which stops once
 * loadedCount reaches totalCount. The tab position picks the bind status sent with each request,
 * and an optional model number from the arguments narrows it. Tapping any row only shows a prompt
 * dialog.
 */
package com.brisaria.sharecable.home.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseFragment;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.common.widget.state.StateViewHelper;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.EquipmentParam;
import com.brisaria.sharecable.home.view.activity.SubEquipmentActivity;
import com.brisaria.sharecable.home.view.adapter.SubEquipmentAdapter;
import com.brisaria.sharecable.home.view.fragment.contract.SubEquipmentView;
import com.brisaria.sharecable.util.RequestParams;
import com.brisaria.sharecable.presenter.SubEquipmentPresenter;
import com.brisaria.sharecable.transfer.view.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubEquipmentFragment extends BaseFragment implements SubEquipmentView,StateViewHelper.StateListener{

    /**
     * getMap increments before use, so 0 makes the first request ask for page 1; showPage then
     * sets it to the page the server returned.
     */
    private int pageNo = 0; //Always starts from 0!

    LRecyclerView lrevEquipment;
    private List<Equipment> equipments;

    private Unbinder unbinder;

    private SubEquipmentAdapter adapter;
    private LRecyclerViewAdapter lRecyclerAdapter;

    /**
     * Rows held by the adapter; the load-more listener compares them with totalCount.
     */
    private int loadedCount;
    private int totalCount;

    private SubEquipmentPresenter presenter;

    private StateViewHelper stateLayout;//error|empty layout

    /**
     * Tab position from the arguments: 0 requests bind status "1", and any other value requests
     * "0".
     */
    private int position;
    /**
     * Optional filter from the "model" argument, sent only when non-empty.
     */
    private String modelNo;

    // region(ListForm).

    private void appendEquipments(List<Equipment> data){
        // Appends a later page and keeps loadedCount equal to the adapter's rows.
        adapter.addData(data);
        loadedCount += data.size();
    }

    private void setEquipments(List<Equipment> data){
        // Replaces the rows with page 1 and restarts the count from its size.
        adapter.setData(data);
        loadedCount = data.size();
    }

    private void initList() {
        //Init equipments.
        equipments = new ArrayList<>();
        adapter = new SubEquipmentAdapter(getContext());
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        lrevEquipment.setLayoutManager(new LinearLayoutManager(getContext()));
        lrevEquipment.setAdapter(lRecyclerAdapter);

        DividerDecoration.Builder builder = new DividerDecoration.Builder(getContext());
        builder.setColor(getResources().getColor(R.color.common_listview_divider));
        builder.setHeight(R.dimen.common_listview_divider_height);
        DividerDecoration decoration = builder.build();
        lrevEquipment.addItemDecoration(decoration);

        //init loading progress style
        lrevEquipment.setLoadingMoreProgressStyle(22);
        lrevEquipment.setPullRefreshEnabled(true);
        lrevEquipment.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to 0, so getMap asks for page 1 and showPage replaces the rows.
                pageNo = 0;
                presenter.loadSubEquipments();
            }
        });

        //init loadmore listener
        lrevEquipment.setLoadMoreEnabled(true);
        lrevEquipment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with 25 rows in total, pages of 20 bring loadedCount to 20 and then 25;
                // the next check fails and the footer shows its no-more state.
                if(loadedCount < totalCount){
                    presenter.loadSubEquipments();
                }
                else{
                    lrevEquipment.setNoMore(true);
                }
            }
        });

        //Set colors
        lrevEquipment.setHeaderViewColor(R.color.common_bg_primary,R.color.common_plank_dark,R.color.common_listview_divider);
        lrevEquipment.setFooterViewColor(R.color.common_bg_primary,R.color.common_plank_dark,R.color.common_listview_divider);
        //Set loading text
        lrevEquipment.setFooterViewHint("拼命加载中", "已经到底了", "网络不给力啊，点击再试一次吧");

        // Every row tap, whatever the row, opens the same prompt dialog instead of a detail
        // screen.
        lRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //定制提示
                new PromptDialog(getContext(),"温馨提示","此设备已分配给下级用户，不可点击查看详情!","确定").show();
            }
        });

    }

    private void initPresenter() {
        presenter = new SubEquipmentPresenter(this);
    }

    private void initStateLayout(){
        // using a state helper to show error|empty layout
        stateLayout = new StateViewHelper.StateViewBuilder().build(this);
    }

    private void notifyDataChanged(){
        lRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Requires the host to be a SubEquipmentActivity; otherwise the cast throws
     * ClassCastException.
     */
    private void updateActivityCounts(){
        ((SubEquipmentActivity)getActivity()).showTabTip(position,totalCount);
    }

    @Override
    public void showPage(ListData<Equipment> pageDTO) {
        // Taking the page number from the response keeps the next getMap request one past the page
        // actually shown.
        pageNo = pageDTO.getPageNo();
        totalCount = pageDTO.getRowsCount();
        updateActivityCounts();
        List<Equipment> equipments = pageDTO.getList();
        // Page 1 is a fresh load: no rows shows the helper's state 0; otherwise the list layout is
        // restored and the rows are replaced.
        if(pageNo == 1){
            this.equipments.clear();
            if(equipments.size() <= 0){
                stateLayout.showState(0);
            }
            else{
                stateLayout.restore();
                setEquipments(equipments);
            }
        }
        else{
            appendEquipments(equipments);
        }
        this.equipments.addAll(equipments);
        // 20 is the same page size getMap sends; this call ends the loading indicator.
        lrevEquipment.refreshComplete(20);
        notifyDataChanged();
    }

    @Override
    public void showEmptyView() {
        // Only a failure while pageNo is 1 shows the error layout. Failures on later pages keep
        // the existing rows and step back, so the next load-more asks for that page again.
        if(pageNo == 1) {
            stateLayout.showError();
        }
        else{
            // Example: a failed request for page 3 leaves pageNo at 2, so the next load-more sends
            // page 3 again.
            pageNo--;
        }
        lrevEquipment.refreshComplete(20);
    }

    @Override
    public Map getMap() {
        EquipmentParam param = new EquipmentParam();
        // Each call advances pageNo by one, so it should run once per request; a reset to 0
        // beforehand makes it send page 1.
        pageNo++;
        param.setPageNo(pageNo);
        param.setPageSize(20);
        if(position == 0){
            param.setBindStatus("1");
        }
        else{
            param.setBindStatus("0");
        }
        // A null or empty model number leaves the filter out of the request.
        if(modelNo != null && !"".equals(modelNo)){
            param.setModelNo(modelNo);
        }
        return RequestParams.toMap(param);
    }

    // endregion

    // region(Fragment).

    @Override
    public void onReload() {
        pageNo =  0;
        // Starts again from page 1.
        presenter.loadSubEquipments();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public View getHostView() {
        return lrevEquipment;
    }

    @Override
    public void initData() {

        // Starts a refresh, whose listener from initList resets pageNo and asks the presenter for
        // page 1.
        lrevEquipment.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be present; a missing "position" becomes 0, which selects bind status
        // "1", and a missing "model" leaves the filter off.
        position = getArguments().getInt("position");
        modelNo = getArguments().getString("model");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After binding, lrevEquipment is set, which initList needs.
        View view = inflater.inflate(R.layout.fragment_sub_equipment, null,false);
        unbinder = ButterKnife.bind(this, view);
        initStateLayout();
        initList();
        // The listeners from initList only call the presenter when they fire, so creating it here
        // works as long as no refresh starts before this line.
        initPresenter();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound list field; unbinding twice throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start reloads page 1 from the server.
        lrevEquipment.refresh();
    }
    // endregion
}
