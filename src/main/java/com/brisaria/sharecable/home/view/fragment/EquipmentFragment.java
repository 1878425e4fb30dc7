/*
 * Shows one tab of a paged equipment list, 20 rows per page, filtered by a binding flag chosen
 * from the tab position and by an optional model number. Pull-to-refresh and reload reset pageNo
 * to 0. getMap pre-increments it when building the request, and showEquipments then takes the page
 * number the response reports. Page 1 replaces the adapter rows or shows the empty view, and later
 * pages append. loadedCount against totalCount decides whether load-more asks again or marks the
 * end. The total row count is also pushed to the hosting EquipmentActivity for this position.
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
import com.brisaria.sharecable.util.RequestParams;
import com.brisaria.sharecable.common.base.BaseFragment;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.common.widget.state.StateViewHelper;
import com.brisaria.sharecable.common.widget.state.StateViewHelper.StateListener;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.EquipmentParam;
import com.brisaria.sharecable.home.view.activity.EquipmentActivity;
import com.brisaria.sharecable.home.view.adapter.EquipmentMerchantAdapter;
import com.brisaria.sharecable.home.view.fragment.contract.EquipmentView;
import com.brisaria.sharecable.presenter.EquipmentListPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EquipmentFragment extends BaseFragment implements EquipmentView, StateListener {
    private EquipmentListPresenter presenter;
    @BindView(R.id.lrev_equipment)
    LRecyclerView lrevEquipment;
    private Unbinder unbinder;
    /**
     * Tab index read from the arguments. 0 requests rows with isBinding "1" and any other value
     * requests "0"; it is also the slot reported to the activity.
     */
    private int position;
    private StateViewHelper stateLayout;
    private EquipmentMerchantAdapter adapter;
    private LRecyclerViewAdapter recyclerAdapter;
    /**
     * Last page requested or shown. It starts at 0 so the first getMap call asks for page 1.
     */
    private int pageNo = 0;
    private List<Equipment> equipments;
    /**
     * Rows currently held by the adapter, compared with totalCount to stop load-more. Example:
     * with 45 rows in total it goes 20, 40, then 45, after which the next load-more calls
     * setNoMore instead of loading.
     */
    private int loadedCount;
    private int totalCount;
    /**
     * Optional model-number filter. Null or empty sends no filter.
     */
    private String model;

    private void appendEquipments(List<Equipment> equipments) {
        adapter.addData(equipments);
        loadedCount += equipments.size();
    }

    private void replaceEquipments(List<Equipment> equipments) {
        adapter.setData(equipments);
        loadedCount = equipments.size();
    }

    @Override
    public void finishRefresh() {
        // Only a failed first page swaps the list for the error view. A later page failing leaves
        // the rows already shown and steps back, so the next load-more asks for that page again.
        if(pageNo == 1)
        stateLayout.showError();
        else
            pageNo--;
        // Ends the header or footer spinner in both branches; 20 matches the page size set in
        // getMap.
        lrevEquipment.refreshComplete(20);
    }

    @Override
    public void showEquipments(ListData<Equipment> listData) {
        // The response's own page number replaces the counter getMap advanced, so later requests
        // continue from the page the server returned.
        pageNo = listData.getPageNo();
        totalCount = listData.getRowsCount();
        // Runs on every page so the activity's count follows the latest server total.
        updateActivityCount();
        List<Equipment> equipments = listData.getList();
        if(pageNo == 1){
            this.equipments.clear();
            if(equipments.size() <= 0) {
                // show the empty view
                stateLayout.showState(0);
            }else {
                stateLayout.restore();
                this.replaceEquipments(equipments);
            }
        }else{
            this.appendEquipments(equipments);
        }
        // The local list mirrors what was added: it is cleared on page 1 above, then extended by
        // every page.
        this.equipments.addAll(equipments);
        lrevEquipment.refreshComplete(20);
        refreshAdapter();
    }

    private void initRecyclerView() {
        equipments = new ArrayList<>();
        adapter = new EquipmentMerchantAdapter(getContext(), position);
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        lrevEquipment.setLayoutManager(new LinearLayoutManager(getContext()));
        lrevEquipment.setAdapter(recyclerAdapter);

        DividerDecoration.Builder builder = new DividerDecoration.Builder(getContext());
        builder.setColor(getResources().getColor(R.color.divider_line));
        builder.setHeight(R.dimen.padding);
        DividerDecoration decoration = builder.build();
        lrevEquipment.addItemDecoration(decoration);
        lrevEquipment.setLoadingMoreProgressStyle(22);

        lrevEquipment.setPullRefreshEnabled(true);
        lrevEquipment.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset to 0 so getMap's pre-increment asks for page 1 and showEquipments takes the
                // replace branch.
                pageNo = 0;
                presenter.loadEquipmentList();
            }
        });
        lrevEquipment.setLoadMoreEnabled(true);
        lrevEquipment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page only while fewer rows are loaded than the latest server
                // total; otherwise the footer is switched to its end state.
                if(loadedCount < totalCount) {
                    presenter.loadEquipmentList();
                }else {
                    lrevEquipment.setNoMore(true);
                }
            }
        });

        lrevEquipment.setHeaderViewColor(R.color.refresh_arrow,R.color.refresh_text,R.color.divider_line);
        lrevEquipment.setFooterViewColor(R.color.refresh_arrow,R.color.refresh_text,R.color.divider_line);

        lrevEquipment.setFooterViewHint("拼命加载中","已经到底了","网络不给力啊，点击再试一次吧");
    }

    private void initPresenter() {
        presenter = new EquipmentListPresenter(this);
    }

    private void initStateLayout() {
        stateLayout = new StateViewHelper.StateViewBuilder()
                .build(this);
    }

    private void refreshAdapter() {
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Assumes the host is an EquipmentActivity; any other host fails this cast.
     */
    private void updateActivityCount(){
        ((EquipmentActivity)getActivity()).showMsg(position,totalCount);
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onReload() {
        // Resetting to 0 makes the next getMap request page 1, so the reload replaces the rows
        // rather than appending to them.
        pageNo = 0;
        presenter.loadEquipmentList();
    }

    @Override
    public View getHostView() {
        return lrevEquipment;
    }

    @Override
    public Map getMap() {
        EquipmentParam equipmentParam = new EquipmentParam();
        // The pre-increment advances the shared counter on every call, so each call builds the
        // request for the next page.
        equipmentParam.setPageNo(++pageNo);
        equipmentParam.setPageSize(20);
        if(position == 0){
            equipmentParam.setIsBinding("1");
        }else {
            equipmentParam.setIsBinding("0");
        }
        if(model != null && !"".equals(model))
        equipmentParam.setModelNo(model);

        return RequestParams.toMap(equipmentParam);
    }

    @Override
    public void initData() {
        // Starts the list's refresh; onStart does the same on every start.
        lrevEquipment.refresh();
    }

    public EquipmentFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created. A missing "position" reads as 0
        // and a missing "model" as null.
        this.position = getArguments().getInt("position");
        this.model = getArguments().getString("model");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root.
        View view = inflater.inflate(R.layout.fragment_equipment, null, false);
        unbinder = ButterKnife.bind(this, view);
        // Binding has already filled lrevEquipment, which getHostView returns to the state helper
        // built here. The list and presenter are set up next.
        initStateLayout();
        initRecyclerView();
        initPresenter();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view field; calling unbind a second time throws.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads from page 1 each time the fragment starts.
        lrevEquipment.refresh();
    }

}
