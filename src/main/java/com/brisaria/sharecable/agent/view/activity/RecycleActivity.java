/*
 * Lists an agent's devices in a three-column grid and lets the user check some and recover them.
 * The list can be filtered by a model chosen from a grid of model names and by an optional search
 * term. onStart calls presenter.loadModels(), and showModels then starts a pull refresh. Each
 * refresh or load-more calls presenter.loadEquipments(), and the paging state and filters are
 * exposed through the EquipmentModelView getters. Each page arrives in showEquipments, which
 * replaces the list for page 1 and appends later pages. Confirming a recovery joins the checked
 * SNs into selectedSns, which getDeviceStr returns when presenter.recycle() runs.
 */
package com.brisaria.sharecable.agent.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.recycle.presenter.RecyclePresenter;
import com.brisaria.sharecable.agent.view.activity.contract.EquipmentModelView;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.common.dialog.ConfirmDialog;
import com.brisaria.sharecable.common.widget.ExpandableGridView;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.Model;
import com.brisaria.sharecable.home.model.bean.SnCode;
import com.brisaria.sharecable.home.view.adapter.SnCodeAdapter;
import com.brisaria.sharecable.home.view.adapter.StringListAdapter;
import com.brisaria.sharecable.transfer.view.dialog.PromptDialog;
import com.brisaria.sharecable.widget.decoration.GridDividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: RecycleActivity</p>
 * <p>Description: 设备回收界面</p>
 */
@Route(path = "/sharecable/recycle")
public class RecycleActivity extends BaseActivity implements EquipmentModelView {

    /**
     * Bound by RecycleActivity_ViewBinding when ButterKnife.bind runs in onCreate, and null before
     * that and after unbind.
     */
    EditText etRecycleSearch;
    ExpandableGridView egvRecycleModel;
    LRecyclerView lrevRecycle;
    QMUIEmptyView viewEmpty;

    /**
     * Filled from the "agentId" extra by ARouter's inject in onCreate, and passed on to the batch
     * screen.
     */
    @Autowired(name = "agentId")
    protected int agentId;

    private StringListAdapter modelAdapter;
    private List<String> modelNames;
    private SnCodeAdapter snAdapter;
    private LRecyclerViewAdapter lRecyclerAdapter;
    private List<SnCode> snCodes;
    /**
     * Total device count from the latest page; load-more stops once loadedCount reaches it.
     */
    private int totalRows;
    /**
     * Devices held in snCodes, not counting the hint item that setEquipments puts first.
     */
    private int loadedCount = 0;
    private RecyclePresenter presenter;
    /**
     * Null stands for the first grid entry, "全部", so getBrand gives no model.
     */
    private String selectedModel;
    /**
     * The checked devices' SNs joined with '#', built just before presenter.recycle() and returned
     * by getDeviceStr.
     */
    private String selectedSns = "";
    /**
     * Last page number asked for or received; getPageNo pre-increments it, so 0 makes the next
     * call return 1.
     */
    private int pageNo = 0;

    /**
     * Adds a later page after the devices already shown, as type-2 items, and passes only the new
     * tail to the adapter.
     */
    private void appendEquipments(List<Equipment> equipmentList) {
        for (Equipment equipment : equipmentList) {
            SnCode snCode = new SnCode(equipment);
            snCode.setItemType(2);
            snCodes.add(snCode);
        }
        // Example: snCodes held 21 items (hint plus 20), and 20 more arrive, so the size becomes
        // 41 and subList(21, 41) is exactly the new page.
        snAdapter.addData(snCodes.subList(snCodes.size() - equipmentList.size(), snCodes.size()));
        loadedCount += equipmentList.size();
    }

    /**
     * Rebuilds the list for page 1: one type-1 hint item first, then one type-2 item per device,
     * handed to the adapter as a whole.
     */
    private void setEquipments(List<Equipment> equipmentList) {
        snCodes.clear();
        SnCode hint = new SnCode();
        hint.setItemType(1);
        snCodes.add(hint);
        for (Equipment equipment : equipmentList) {
            SnCode snCode = new SnCode(equipment);
            snCode.setItemType(2);
            snCodes.add(snCode);
        }
        snAdapter.setData(snCodes);
        // The hint item is left out, so loadedCount compares directly with totalRows.
        loadedCount = equipmentList.size();
    }

    private void initRecycler() {
        snCodes = new ArrayList<>();

        snAdapter = new SnCodeAdapter(this);
        lRecyclerAdapter = new LRecyclerViewAdapter(snAdapter);

        lrevRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        lrevRecycle.setAdapter(lRecyclerAdapter);
        GridDividerDecoration.Builder builder = new GridDividerDecoration.Builder(this);
        builder.setHorizontalSpacingRes(R.dimen.grid_spacing);
        builder.setVerticalSpacingRes(R.dimen.grid_spacing);
        builder.setColorRes(R.color.text_gray);
        GridDividerDecoration divider = builder.build();
        lrevRecycle.addItemDecoration(divider);

        lrevRecycle.setLoadingMoreProgressStyle(22);
        lrevRecycle.setPullRefreshEnabled(true);
        lrevRecycle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset so the next getPageNo returns 1, which starts again from the first page.
                pageNo = 0;
                presenter.loadEquipments();
            }
        });
        lrevRecycle.setLoadMoreEnabled(true);
        lrevRecycle.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with 40 devices loaded and totalRows at 45, another page is requested;
                // at 45 of 45 the footer switches to its no-more state instead.
                if (loadedCount < totalRows) {
                    presenter.loadEquipments();
                } else {
                    lrevRecycle.setNoMore(true);
                }
            }
        });

        lrevRecycle.setHeaderViewColor(R.color.refresh_indicator, R.color.text_gray, R.color.list_bg);
        lrevRecycle.setFooterViewColor(R.color.refresh_indicator, R.color.text_gray, R.color.list_bg);

        lrevRecycle.setFooterViewHint("拼命加载中", "已经到底了",
                "网络不给力啊，点击再试一次吧");

    }

    private void initPresenter() {
        presenter = new RecyclePresenter(this);
    }

    private void initModelGrid() {
        modelNames = new ArrayList<>();
        modelAdapter = new StringListAdapter(this, modelNames);
        egvRecycleModel.setAdapter(modelAdapter);
        egvRecycleModel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                modelAdapter.setSelectedIndex(position);
                // Position 0 is the "全部" entry that showModels puts first, so it clears the model
                // filter instead of naming a model.
                if(position==0){
                    selectedModel =null;
                }else{
                    selectedModel = modelNames.get(position);
                }
                // Starts a pull refresh, whose listener resets paging and reloads with the new
                // filter.
                lrevRecycle.refresh();
            }
        });
    }

    private void refreshAdapters() {
        lRecyclerAdapter.notifyDataSetChanged();
        // A new first page resets the adapter's checked count, since the items checked earlier
        // have been replaced.
        if (pageNo == 1)
            snAdapter.setCheckedCount(0);
    }

    @Override
    public void onModelsFailed() {

    }

    @Override
    public void onRecycleFailed() {

    }

    @Override
    public void onEquipmentsFailed() {
        // Only a page-1 result replaces the list with the failure message; later pages leave the
        // loaded devices visible, step pageNo back and end the load-more, so the next one asks
        // for the failed page again.
        if (pageNo == 1) {
            viewEmpty.show("获取设备失败", null);
            lrevRecycle.setVisibility(View.GONE);
            lrevRecycle.refreshComplete(20);
        } else {
            pageNo--;
            lrevRecycle.refreshComplete(20);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        // Injection runs before anything reads agentId, and ButterKnife.bind runs before the init
        // methods, which use the bound views.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        StatusBarHelper helper = StatusBarHelper.forActivity(this);
        helper.setBackgroundRes(R.drawable.status_bar_bg);
        helper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);

        // modelAdapter and presenter must exist before onStart's loadModels can lead to showModels
        // and the refresh listeners.
        initModelGrid();
        initPresenter();
        initRecycler();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen reloads the model names and, through
        // showModels, the device list.
        presenter.loadModels();
    }


    @Override
    public void showEquipments(ListData<Equipment> listData) {
        // The page number comes from the response, so the replace-or-append choice follows the
        // page the server returned.
        pageNo = listData.getPageNo();
        totalRows = listData.getRowsCount();
        List<Equipment> equipmentList = listData.getList();
        if (pageNo == 1) {
            // An empty first page hides the list and shows the empty view instead.
            if (equipmentList.size() <= 0) {
                viewEmpty.show("无设备信息", null);
                lrevRecycle.setVisibility(View.GONE);
            } else {
                viewEmpty.hide();
                lrevRecycle.setVisibility(View.VISIBLE);
                setEquipments(equipmentList);
            }
        } else {
            appendEquipments(equipmentList);
        }
        lrevRecycle.refreshComplete(20);
        // Runs after pageNo is updated, so a page-1 result resets the checked count.
        refreshAdapters();
    }

    @Override
    public void showModels(List<Model> models) {
        lrevRecycle.refresh();

        // A new list is assigned to the field, so the grid click listener, which reads the field,
        // and the adapter through setItems both see the new names.
        modelNames = new ArrayList<>();
        modelNames.add("全部");
        for (Model model : models) {
            modelNames.add(model.getModelNo());
        }
        modelAdapter.setItems(modelNames);
        modelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRecycleSuccess() {
        // Confirming this prompt closes the recovery screen.
        final PromptDialog noticeDialog = new PromptDialog(this, "回收成功", "请做好下级用户沟通，以免产生纠纷", "确定");
        noticeDialog.setListener(new PromptDialog.PromptConfirmListener() {
            @Override
            public void onConfirm() {
                RecycleActivity.this.finish();
            }
        });
        noticeDialog.show();
    }

    @Override
    public String getBrand() {
        return selectedModel;
    }

    @Override
    public String getSearchKey() {
        String sn = etRecycleSearch.getText().toString().trim();
        // Input that is blank after trimming returns null, so no search term is given.
        if(sn==null || "".equals(sn)){
            return null;
        }else{
            return sn;
        }
    }

    @Override
    public int getAgentId() {
        return agentId;
    }

    @Override
    public String getDeviceStr() {
        return selectedSns;
    }

    @Override
    public int getPageSize() {
        // Twenty devices per page.
        return 20;
    }

    @Override
    public int getPageNo() {
        // Each call moves on one page, so one call per request is needed or pages are skipped.
        return ++pageNo;
    }

    //region 点击回调

    public void onLlRecycleCallbackClicked() {
        this.finish();
    }


    /**
     * Opens the batch recovery screen with the same agentId, which that screen reads into its own
     * injected field.
     */
    public void onBtnRecycleBatchClicked() {
        ARouter.getInstance()
                .build("/sharecable/recyclebatch")
                .withInt("agentId", agentId)
                .navigation();
    }

    public void onTvRecycleBtnClicked() {
        // With nothing checked, only a prompt is shown and no request follows.
        if (snAdapter.getCheckedCount() <= 0) {
            new PromptDialog(this, "请先选择要回收的设备").show();
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, "温馨提示", "若设备处于已铺货状态，回收后，设备将需要重新铺货，是否确认回收？", new ConfirmDialog.ConfirmListener() {
                @Override
                public void onButtonClick(Dialog dialog, boolean isPositiveClick) {
                    if (isPositiveClick) {
                        // Join the SNs of the checked devices with '#'
                        selectedSns = "";
                        for (SnCode snCode : snAdapter.getData()) {
                            if (snCode.isChechs()) {
                                // Example: checked SNs A1 and B2 give "A1#B2#", and the next line
                                // drops the last '#' to leave "A1#B2".
                                selectedSns += snCode.getEquipment().getDeviceSn() + "#";
                            }
                        }
                        selectedSns = selectedSns.substring(0, selectedSns.length()-1);
                        // Sent after selectedSns is built, because getDeviceStr returns it to the
                        // presenter.
                        presenter.recycle();
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            confirmDialog.setNegativeText("取消");
            confirmDialog.setPositiveText("回收");
            confirmDialog.show();
        }
    }

    public void onTvRecyclerSearchClicked() {
        // Reloads from page 1, which picks up the current search box text through getSearchKey.
        lrevRecycle.refresh();
    }//endregion
}
