/*
 * Lets the user pick devices of the merchant given by the "mchid" extra and unbind them. onStart
 * loads the model list, and showModels fills the filter grid behind a leading "全部" entry and
 * refreshes the list. A refresh resets pageNo and asks the presenter for equipment pages; results
 * arrive in showEquipments and failures in hideLoading. The getters at the end supply the query
 * values: model, search text, page counter, page size and merchant id. Checked rows are joined
 * into selectedSns before the confirm dialog, and the unbind outcome comes back as onRefresh
 * (failure toast) or showEmpty (success, screen closes).
 */
package com.brisaria.sharecable.home.view.activity;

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
import com.brisaria.sharecable.common.dialog.ConfirmDialog;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.common.widget.ExpandableGridView;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.Model;
import com.brisaria.sharecable.home.model.bean.SnCode;
import com.brisaria.sharecable.home.view.activity.contract.EquipmentModelView;
import com.brisaria.sharecable.home.view.adapter.SnCodeAdapter;
import com.brisaria.sharecable.home.view.adapter.StringListAdapter;
import com.brisaria.sharecable.presenter.UnbindEquipmentPresenter;
import com.brisaria.sharecable.transfer.view.dialog.PromptDialog;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.support.toast.ToastUtils;
import com.brisaria.sharecable.widget.decoration.GridDividerDecoration;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sharecable/unbindequipment")
public class UnbindEquipmentActivity extends BaseActivity implements EquipmentModelView {

    /**
     * Counts rows received since the last first page. It is static, so every instance shares it
     * and it outlives the activity until replaceEquipment resets it. Load-more compares it with
     * totalCount: with a total of 45 at 20 per page it goes 20, 40, 45, and then there is no more.
     */
    private static int loadedCount = 0;

    /**
     * Total row count reported by the latest page, the upper bound for load-more.
     */
    private int totalCount;

    private List<SnCode> snCodes;
    private SnCodeAdapter snCodeAdapter;
    private LRecyclerViewAdapter lRecyclerAdapter;

    private UnbindEquipmentPresenter presenter;

    private String selectedModel;
    /**
     * Device SNs of the checked rows joined by '#', built when the transfer button is clicked and
     * returned by getDeviceIds.
     */
    private String selectedSns = "";

    @Autowired(name = "mchid")
    protected int mchId;

    EditText etUnbindequipmentSearch;

    ExpandableGridView egvUnbindequipmentModel;

    LRecyclerView lrevUnbindequipment;

    QMUIEmptyView viewEmpty;

    private StringListAdapter modelAdapter;
    private List<String> modelNames;

    /**
     * Last page number shown. getPageSize pre-increments it, so a reset to 0 makes the next
     * request page 1, and hideLoading steps it back after a later page fails.
     */
    private int pageNo = 0;

    private void appendEquipment(List<Equipment> equipments) {
        for (Equipment equipment : equipments) {
            SnCode snCode = new SnCode(equipment);
            snCode.setItemType(2);
            snCodes.add(snCode);
        }
        // Only the newly added tail of snCodes goes to the adapter: with 16 entries, adding 5
        // gives subList(16, 21).
        snCodeAdapter.addData(snCodes.subList(snCodes.size() - equipments.size(), snCodes.size()));
        loadedCount += equipments.size();
    }

    private void replaceEquipment(List<Equipment> equipments) {
        snCodes.clear();
        // The list restarts with one type-1 entry at index 0 ahead of the type-2 equipment rows,
        // so it holds equipments.size() + 1 entries while loadedCount counts only the equipment.
        SnCode snCode = new SnCode();
        snCode.setItemType(1);
        snCodes.add(snCode);
        for (Equipment equipment : equipments) {
            SnCode snCodeNew = new SnCode(equipment);
            snCodeNew.setItemType(2);
            snCodes.add(snCodeNew);
        }
        snCodeAdapter.setData(snCodes);
        loadedCount = equipments.size(); //重新置位
    }

    private void initRecyclerView() {

        //添加回收列表
        snCodes = new ArrayList<>();
        snCodeAdapter = new SnCodeAdapter(this);
        lRecyclerAdapter = new LRecyclerViewAdapter(snCodeAdapter);

        // Three items per row.
        lrevUnbindequipment.setLayoutManager(new GridLayoutManager(this, 3));
        lrevUnbindequipment.setAdapter(lRecyclerAdapter);
        GridDividerDecoration.Builder gridDecorationBuilder = new GridDividerDecoration.Builder(this);
        gridDecorationBuilder.setHorizontalSpacingRes(R.dimen.x20);
        gridDecorationBuilder.setVerticalSpacingRes(R.dimen.x20);
        gridDecorationBuilder.setColorRes(R.color.white);
        GridDividerDecoration gridDecoration = gridDecorationBuilder.build();
        lrevUnbindequipment.addItemDecoration(gridDecoration);
        lrevUnbindequipment.setLoadingMoreProgressStyle(22);

        lrevUnbindequipment.setPullRefreshEnabled(true);
        lrevUnbindequipment.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts paging from zero, so the next request is page 1 and
                // showEquipments replaces the list instead of appending.
                pageNo = 0;
                presenter.loadEquipments();
            }
        });

        lrevUnbindequipment.setLoadMoreEnabled(true);
        lrevUnbindequipment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Another page is requested only while fewer rows than the reported total are
                // loaded; otherwise the footer switches to its end state.
                if (loadedCount < totalCount) {
                    presenter.loadEquipments();
                } else {
                    lrevUnbindequipment.setNoMore(true);
                }
            }
        });

        lrevUnbindequipment.setHeaderViewColor(R.color.colorPrimary, R.color.white, R.color.grayDark);
        lrevUnbindequipment.setFooterViewColor(R.color.colorPrimary, R.color.white, R.color.grayDark);
        //设置加载更多的文字
        lrevUnbindequipment.setFooterViewHint("拼命加载中", "已经到底了", "网络不给力啊，点击再试一次吧");
    }

    private void initPresenter() {
        presenter = new UnbindEquipmentPresenter(this);
    }

    private void initModelGrid() {
        modelNames = new ArrayList<>();
        modelAdapter = new StringListAdapter(this, modelNames);
        egvUnbindequipmentModel.setAdapter(modelAdapter);

        egvUnbindequipmentModel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                modelAdapter.setSelectedIndex(position);
                // Index 0 is the "全部" entry that showModels puts first, so choosing it clears the
                // model filter and getModelNo returns null. Any other index filters by that model,
                // and the list then reloads from page 1.
                if (position != 0) {
                    selectedModel = modelNames.get(position);
                } else {
                    selectedModel = null;
                }
                lrevUnbindequipment.refresh();
            }
        });
    }

    private void refreshAdapters() {
        lRecyclerAdapter.notifyDataSetChanged();
        // A first page clears the checked count, so selections do not carry across a reload;
        // a later page keeps the rows already checked.
        if (pageNo == 1)
            snCodeAdapter.setCheckedCount(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbindequipment);
        // Views must be bound before the init steps below, since initModelGrid and
        // initRecyclerView use the bound views straight away.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        //统一沉浸式状态栏样式
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.shape_mains);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);

        // All three run in onCreate, before onStart calls loadModels, whose result fills
        // modelAdapter and refreshes the list through the presenter.
        initModelGrid();
        initPresenter();
        initRecyclerView();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Models are loaded again on every start, and each load also refreshes the equipment list
        // from page 1.
        presenter.loadModels();
    }

    @Override
    public void onRefresh() {
        // Shows the unbind-failed toast and leaves the screen open with its checked rows, so the
        // user can try again.
        ToastUtils.makeText(this, "设备解绑失败", false).show();
    }

    @Override
    public void showEmpty() {
        // Success path of the unbind: shows a confirmation toast and closes the screen.
        ToastUtils.makeText(this, "设备已解绑", true).show();
        finish();
    }

    @Override
    public void showError() {

    }

    @Override
    public void showModels(List<Model> modelList) {
        lrevUnbindequipment.refresh();
        // A new list is built and handed to setItems. modelNames is reassigned so the click
        // handler reads the same list the grid shows.
        modelNames = new ArrayList<>();
        modelNames.add("全部");
        for (Model model : modelList) {
            modelNames.add(model.getModelNo());
        }
        modelAdapter.setItems(modelNames);
        modelAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEquipments(ListData<Equipment> equipments) {
        // The page number comes from the response, so it overrides the local counter that
        // getPageSize advanced.
        pageNo = equipments.getPageNo();
        totalCount = equipments.getRowsCount();
        List<Equipment> rows = equipments.getList();

        if (pageNo == 1) {           //第一页的时候
            // An empty first page hides the list and shows the empty view; an empty later page
            // simply appends nothing.
            if (rows.size() <= 0) {
                viewEmpty.show("无设备信息", null);
                lrevUnbindequipment.setVisibility(View.GONE);
            } else {
                viewEmpty.hide();
                lrevUnbindequipment.setVisibility(View.VISIBLE);
                replaceEquipment(rows);
            }
        } else {
            appendEquipment(rows);
        }

        // 20 is the same page size that getPageNum returns.
        lrevUnbindequipment.refreshComplete(20);
        refreshAdapters();
    }

    @Override
    public void hideLoading() {
        // A failure is only shown in place of the list on page 1. A failed later page keeps the
        // rows already loaded, and the next load-more asks for it again.
        if (pageNo == 1) {
            viewEmpty.show("获取设备失败", null);
            lrevUnbindequipment.setVisibility(View.GONE);
            lrevUnbindequipment.refreshComplete(20);
        } else {
            // Undoes the step made by getPageSize: if the request for page 3 fails, pageNo goes
            // back to 2, so the next call returns 3 again.
            pageNo--;
            lrevUnbindequipment.refreshComplete(20);
        }
    }

    public void onLlTransferCallbackClicked() {
        finish();
    }

    public void onTvUnbindequipmentSearchClicked() {
        lrevUnbindequipment.refresh();
    }

    public void onTvTransferBtnClicked() {
        // The checked count comes from the adapter and goes back to 0 whenever page 1 loads.
        if (snCodeAdapter.getCheckedCount() <= 0) {
            new PromptDialog(this, "您当前还未选择任何设备").show();
        } else {
            //  拼接所有被选择设备的ID
            selectedSns = "";
            List<SnCode> snCodes = snCodeAdapter.getData();
            for (SnCode item : snCodes) {
                if (!item.isChechs()) continue;
                // Only rows with the check flag set are added; two checked devices give "A#B#",
                // which is trimmed below to "A#B".
                selectedSns += (item.getEquipment().getDeviceSn() + "#");
            }
            // drop the trailing '#'
            selectedSns = selectedSns.substring(0, selectedSns.length() - 1);
            // selectedSns is set before the dialog opens, so the unbind uses the selection as it
            // stood at this click. The dialog is dismissed on either button.
            new ConfirmDialog(this, "温馨提示", "解除绑定后，用户将无法使用设备，设备将回到未铺货状态。", new ConfirmDialog.ConfirmListener() {
                @Override
                public void onButtonClick(Dialog dialog, boolean ok) {
                    if (ok)
                        presenter.unbindEquipment();
                    dialog.dismiss();
                }
            }).show();
        }
    }

    @Override
    public String getModelNo() {
        return selectedModel;
    }

    @Override
    public String getSn() {
        String keyword = etUnbindequipmentSearch.getText().toString().trim();
        // A blank search box yields null rather than an empty string, the same as no search.
        if (keyword == null || "".equals(keyword))
            return null;
        return keyword;
    }

    @Override
    public String getDeviceIds() {
        return selectedSns;
    }

    @Override
    public int getPageSize() {
        // Returns the next page number, not a size, and advances pageNo as it does, so each call
        // moves paging forward by one.
        return ++pageNo;
    }

    @Override
    public int getPageNum() {
        // Fixed rows per page, the same 20 that is passed to refreshComplete.
        return 20;
    }

    @Override
    public String getKeyword() {
        // The merchant id as decimal text, so 1024 becomes "1024". It is "0" when no "mchid" extra
        // was given, since the field starts at 0 and injection keeps it.
        return mchId + "";
    }



}
