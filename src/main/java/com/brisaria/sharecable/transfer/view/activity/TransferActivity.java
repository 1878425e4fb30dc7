/*
 * Shows devices in a paged three-column grid, filtered by a model row, a search box and a fixed
 * status "0". The user can check devices and send their SNs to the merchant picker.
 * EquipmentPresenter reads the filters and paging values back through the EquipmentModelView
 * methods and replies with showModels, showEquipments or the failure callbacks. On each start the
 * models load first, and showModels then triggers the grid refresh, which restarts from page 1.
 * The grid's first row is a header item of type 1, with one type-2 device row after it per device,
 * which is why snCodes holds one more item than loadedCount.
 */
package com.brisaria.sharecable.transfer.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.common.widget.ExpandableGridView;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.Model;
import com.brisaria.sharecable.home.model.bean.SnCode;
import com.brisaria.sharecable.home.view.adapter.SnCodeAdapter;
import com.brisaria.sharecable.home.view.adapter.StringListAdapter;
import com.brisaria.sharecable.transfer.presenter.EquipmentPresenter;
import com.brisaria.sharecable.transfer.view.activity.contract.EquipmentModelView;
import com.brisaria.sharecable.transfer.view.dialog.PromptDialog;
import com.brisaria.sharecable.widget.decoration.GridDividerDecoration;
import com.brisaria.sharecable.util.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sharecable/transfer")
public class TransferActivity extends BaseActivity implements EquipmentModelView {

    EditText etTransferSearch;
    ExpandableGridView egvTransferModel;
    LRecyclerView lrevTransfer;
    QMUIEmptyView viewEmpty;

    private SnCodeAdapter equipmentAdapter;
    private LRecyclerViewAdapter lRecyclerAdapter;
    private EquipmentPresenter presenter;
    private StringListAdapter modelAdapter;

    private List<String> modelNames;
    /**
     * Backing rows for the grid: one header item, then one device item per loaded device. The
     * adapter receives either this list or a tail of it.
     */
    private List<SnCode> snCodes;

    /**
     * null means no model filter, which is the case when 全部 is chosen.
     */
    private String selectedModel;
    /**
     * The '#'-joined SNs of the checked devices, rebuilt on each transfer click.
     */
    private String selectedSns = "";

    private int pageNo = 0;
    private int totalCount;
    /**
     * It counts devices only.
     */
    private int loadedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        ButterKnife.bind(this);

        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.status_bar_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);

        initModelFilter();
        initPresenter();
        initRecyclerView();
    }

    public void onLlTransferCallbackClicked() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Models reload on every start. showModels then calls lrevTransfer.refresh().
        presenter.loadModels();
    }

    private void appendEquipments(List<Equipment> equipments) {
        for (Equipment equipment : equipments) {
            SnCode snCode = new SnCode(equipment);
            // Type 2 marks a device row; type 1 is the single header row that setEquipments puts
            // first.
            snCode.setItemType(2);
            snCodes.add(snCode);
        }
        // Only the newly added tail goes to addData: with 21 rows before and 20 new devices, the
        // sublist covers indexes 21 to 40.
        equipmentAdapter.addData(snCodes.subList(snCodes.size() - equipments.size(), snCodes.size()));
        loadedCount += equipments.size();
    }

    private void setEquipments(List<Equipment> equipments) {
        // Clearing first lets a page-1 reply replace every row, the header included.
        snCodes.clear();
        SnCode snCode = new SnCode();
        snCode.setItemType(1);
        snCodes.add(snCode);
        for (Equipment equipment : equipments) {
            snCode = new SnCode(equipment);
            snCode.setItemType(2);
            snCodes.add(snCode);
        }
        equipmentAdapter.setData(snCodes);
        // The header is not counted, so 20 devices give 21 rows but a loadedCount of 20.
        loadedCount = equipments.size();
    }

    private void initRecyclerView() {
        snCodes = new ArrayList<>();
        equipmentAdapter = new SnCodeAdapter(this);
        lRecyclerAdapter = new LRecyclerViewAdapter(equipmentAdapter);
        lrevTransfer.setLayoutManager(new GridLayoutManager(this, 3));
        lrevTransfer.setAdapter(lRecyclerAdapter);
        GridDividerDecoration.Builder decorationBuilder = new GridDividerDecoration.Builder(this);
        decorationBuilder.setHorizontalSpacingRes(R.dimen.grid_spacing);
        decorationBuilder.setVerticalSpacingRes(R.dimen.grid_spacing);
        decorationBuilder.setColorRes(R.color.text_gray);
        GridDividerDecoration decoration = decorationBuilder.build();
        lrevTransfer.addItemDecoration(decoration);
        lrevTransfer.setLoadingMoreProgressStyle(22);
        lrevTransfer.setPullRefreshEnabled(true);
        lrevTransfer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 0;
                presenter.loadEquipments();
            }
        });
        lrevTransfer.setLoadMoreEnabled(true);
        lrevTransfer.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Same stop rule as the merchant picker: 60 of 60 loaded sets the no-more footer
                // instead of requesting a page.
                if (loadedCount < totalCount) {
                    presenter.loadEquipments();
                } else {
                    lrevTransfer.setNoMore(true);
                }
            }
        });
        lrevTransfer.setHeaderViewColor(R.color.refresh_indicator, R.color.text_gray, R.color.list_bg);
        lrevTransfer.setFooterViewColor(R.color.refresh_indicator, R.color.text_gray, R.color.list_bg);
        lrevTransfer.setFooterViewHint("拼命加载中", "已经到底了", "网络不给力啊，点击再试一次吧");
    }

    private void initPresenter() {
        presenter = new EquipmentPresenter(this);
    }

    private void initModelFilter() {

        modelNames = new ArrayList<>();
        modelAdapter = new StringListAdapter(this, modelNames);
        egvTransferModel.setAdapter(modelAdapter);
        egvTransferModel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the chosen cell before the filter changes, so the highlight follows the
                // tap.
                modelAdapter.setSelectedIndex(position);
                // 第一项为“全部”，不按型号筛选
                if (position == 0) {
                    selectedModel = null;
                } else {
                    TransferActivity.this.selectedModel = modelNames.get(position);
                }
                // Refreshing reloads from page 1 with the new model, since getModelNo now returns
                // the updated selectedModel.
                lrevTransfer.refresh();
            }
        });
    }

    private void notifyAdapter() {
        lRecyclerAdapter.notifyDataSetChanged();
        // A first page resets the adapter's checked count to 0; a later page keeps the rows checked.
        if (pageNo == 1)
            equipmentAdapter.setCheckedCount(0);
    }

    public void onTvTransferBtnClicked() {
        // The adapter's checked count is reset to 0 by notifyAdapter on every first page, so a
        // fresh list needs new checks.
        if (equipmentAdapter.getCheckedCount() <= 0) {
            new PromptDialog(this, "您当前还未选择任何设备").show();
        } else {
            // 选中设备的 SN 以 # 连接
            selectedSns = "";
            List<SnCode> checkedEquipments = equipmentAdapter.getData();
            for (SnCode snCode : checkedEquipments) {
                if (snCode.isChechs()) {
                    selectedSns += snCode.getEquipment().getDeviceSn() + "#";
                }
            }
            // Drops the trailing '#': SNs A and B build A#B#, which becomes A#B.
            selectedSns = selectedSns.substring(0, selectedSns.length() - 1);
            // The picker's injector reads this extra into its deviceStr field.
            ARouter.getInstance().build("/sharecable/selectormch").withString("deviceStr", selectedSns).navigation();
        }
    }

    @Override
    public void onModelsFailed() {
        showFail("获取型号失败");
    }

    @Override
    public String getSearchKey() {
        // Blank or whitespace-only input becomes null, so the presenter receives no keyword rather
        // than an empty one.
        String evaAddress = etTransferSearch.getText().toString().trim();
        if (evaAddress == null || "".equals(evaAddress)) {
            evaAddress = null;
        }
        return evaAddress;
    }

    @Override
    public String getModelNo() {
        return selectedModel;
    }

    @Override
    public int nextPage() {
        return ++pageNo;
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public String getEquipmentStatus() {
        // The same status "0" is sent with every request, as TransferBatchActivity also does.
        return "0";
    }

    @Override
    public void onEquipmentsFailed() {
        // Only a first-page failure hides the list and shows the message. Later-page failures
        // leave the list as is, step pageNo back and end the load-more, so the next one asks for
        // the failed page again.
        if (pageNo == 1) {
            viewEmpty.show("获取设备失败", null);
            lrevTransfer.setVisibility(View.GONE);
            lrevTransfer.refreshComplete(getPageSize());
        } else {
            pageNo--;
            lrevTransfer.refreshComplete(getPageSize());
        }
    }

    @Override
    public void showEquipments(ListData<Equipment> equipmentPage) {
        // The server's page number replaces the local one, so nextPage continues from the page
        // that actually came back.
        pageNo = equipmentPage.getPageNo();
        totalCount = equipmentPage.getRowsCount();
        List<Equipment> equipments = equipmentPage.getList();
        if (pageNo == 1) {
            // An empty first page hides the grid behind the 无设备信息 message and leaves the adapter
            // rows unchanged.
            if (equipments.size() <= 0)  {
                viewEmpty.show("无设备信息", null);
                lrevTransfer.setVisibility(View.GONE);
            } else {
                viewEmpty.hide();
                // Shows the grid again in case an earlier empty page or a failure hid it.
                lrevTransfer.setVisibility(View.VISIBLE);
                setEquipments(equipments);
            }
        } else {
            appendEquipments(equipments);
        }
        // Ends whichever refresh or load-more indicator is running, passing the page size of 20.
        lrevTransfer.refreshComplete(getPageSize());
        notifyAdapter();
    }

    @Override
    public void showModels(List<Model> models) {
        // Starts the device reload before the model names are rebuilt; selectedModel keeps its
        // previous value.
        lrevTransfer.refresh();
        // Builds a new list and hands it to the adapter with setItems, because the old list passed
        // at construction is no longer the field.
        modelNames = new ArrayList<>();
        // Index 0 is 全部, matching the position-0 check in the click listener, so model i appears
        // at position i+1.
        modelNames.add("全部");
        for (Model model : models) {
            modelNames.add(model.getModelNo());
        }
        modelAdapter.setItems(modelNames);
        modelAdapter.notifyDataSetChanged();
    }

    public void onTvTransferSearchClicked() {
        // The search button reloads from page 1 with the keyword currently in the box.
        lrevTransfer.refresh();
    }

    public void onBtnTransferBatchClicked() {
        // Opens the range-based batch screen instead of picking devices one by one.
        ARouter.getInstance().build("/sharecable/transferbatch").navigation();
    }
}
