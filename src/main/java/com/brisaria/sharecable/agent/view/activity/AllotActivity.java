/*
 * Lists the equipment that can be allotted to one sub-agent in a three-column, pull-to-refresh,
 * paged grid, where the user can filter by model and search text, check items and allot them.
 * Models reload on every onStart, and their arrival restarts the list. Each list refresh resets
 * the page and asks the presenter for equipment, whose answer comes back through showEquipments.
 * The getters expose the filters, the next page number and the joined serial numbers through
 * EquipmentListView, the interface the presenter is built with.
 */
package com.brisaria.sharecable.agent.view.activity;

import android.os.Bundle;
import android.view.View;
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
import com.brisaria.sharecable.agency.presenter.AllotPresenter;
import com.brisaria.sharecable.agent.view.activity.contract.EquipmentListView;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.common.widget.ExpandableGridView;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.Model;
import com.brisaria.sharecable.home.model.bean.SnCode;
import com.brisaria.sharecable.home.view.adapter.SnCodeAdapter;
import com.brisaria.sharecable.home.view.adapter.StringListAdapter;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.transfer.view.dialog.PromptDialog;
import com.brisaria.sharecable.widget.decoration.GridDividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @name：AllotActivity
 * @description：分配界面
 */
@Route(path = "/sharecable/allot")
public class AllotActivity extends BaseActivity implements EquipmentListView {

    /**
     * Filled in onCreate by ARouter's inject from the "agentId" extra, before the presenter is
     * built. It stays 0 if the extra is absent.
     */
    @Autowired(name = "agentId")
    protected int agentId;

    EditText etAllotSearch;

    ExpandableGridView egvAllotModel;

    LRecyclerView lrevAllot;

    QMUIEmptyView viewEmpty;

    private AllotPresenter presenter;
    private StringListAdapter modelAdapter;
    private SnCodeAdapter snAdapter;
    private LRecyclerViewAdapter recyclerAdapter;

    /**
     * Grid labels. Index 0 is the "all" entry and later indexes are model numbers, so a grid
     * position maps straight to an index here. showModels replaces the whole list.
     */
    private List<String> modelNames;
    private String selectedModelNo;

    /**
     * 选中设备的编号，以#分隔
     */
    private String serialNumbers = "";

    /**
     * 当前页码
     */
    private int currentPage = 0;

    /**
     * 已加载的设备数量
     */
    private int allottedCount = 0;

    /**
     * 设备总数
     */
    private int totalRows;

    /**
     * Backing list for the grid. After a first page, index 0 holds a header item of type 1, and
     * the equipment items of type 2 follow in load order.
     */
    private List<SnCode> snCodes;

    /**
     * Creates modelAdapter, which showModels later fills. onCreate runs this before onStart's
     * loadModels call.
     */
    private void initModelGrid() {
        modelNames = new ArrayList<>();
        modelAdapter = new StringListAdapter(this, modelNames);
        egvAllotModel.setAdapter(modelAdapter);

        // The listener reads the modelNames field at click time, so it sees the list that
        // showModels swapped in. A tap marks the item, sets the filter and refreshes the list,
        // which restarts loading through its refresh listener.
        egvAllotModel.setOnItemClickListener((parent, view, position, id) -> {
            modelAdapter.setSelectedIndex(position);
            if (position == 0) {
                // 全部
                selectedModelNo = null;
            } else {
                selectedModelNo = modelNames.get(position);
            }
            lrevAllot.refresh();
        });
    }

    private void initPresenter() {
        presenter = new AllotPresenter(this);
    }

    /**
     * After this, the list loads only through its two listeners. Refresh sets currentPage to 0, so
     * the next getPageNo call yields 1. Load-more continues from the page that showEquipments last
     * recorded.
     */
    private void initRecycler() {
        snCodes = new ArrayList<>();
        snAdapter = new SnCodeAdapter(this);
        recyclerAdapter = new LRecyclerViewAdapter(snAdapter);
        lrevAllot.setLayoutManager(new GridLayoutManager(this, 3));
        lrevAllot.setAdapter(recyclerAdapter);
        GridDividerDecoration.Builder builder = new GridDividerDecoration.Builder(this);
        builder.setHorizontalSpacingRes(R.dimen.grid_spacing);
        builder.setVerticalSpacingRes(R.dimen.grid_spacing);
        builder.setColorRes(R.color.text_gray);
        GridDividerDecoration dd = builder.build();
        lrevAllot.addItemDecoration(dd);
        lrevAllot.setLoadingMoreProgressStyle(22);
        lrevAllot.setPullRefreshEnabled(true);
        lrevAllot.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 0;
                presenter.loadEquipments();
            }
        });

        lrevAllot.setLoadMoreEnabled(true);
        lrevAllot.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example with pages of 20 and totalRows 45: after two pages allottedCount is 40,
                // so page 3 loads and brings it to 45. The next pull then sets no-more.
                if (allottedCount < totalRows) {
                    presenter.loadEquipments();
                } else {
                    lrevAllot.setNoMore(true);
                }
            }
        });

        lrevAllot.setHeaderViewColor(R.color.refresh_indicator, R.color.text_gray, R.color.list_bg);

        lrevAllot.setFooterViewColor(R.color.refresh_indicator, R.color.text_gray, R.color.list_bg);
        // 设置底部加载文字提示
        lrevAllot.setFooterViewHint("拼命加载中", "已经到底了", "网络不给力啊，点击再试一次吧");
    }

    /**
     * A first page starts the checked count again at 0; a later page keeps the rows already checked.
     */
    private void refreshAdapters() {
        recyclerAdapter.notifyDataSetChanged();

        if (currentPage == 1)
            snAdapter.setCheckedCount(0);
    }

    // 追加一页设备
    private void appendPage(List<Equipment> snCode) {
        for (Equipment equipment : snCode) {
            SnCode code = new SnCode(equipment);
            code.setItemType(2);
            snCodes.add(code);
        }
        // Passes the adapter only the tail that was just added. Example: 21 items (header plus 20)
        // plus a page of 20 makes 41, and subList(21, 41) holds the new ones.
        snAdapter.addData(snCodes.subList(snCodes.size() - snCode.size(), snCodes.size()));

        // Counts equipment only, never the header, so that onLoadMore can compare it with
        // totalRows.
        allottedCount += snCode.size();
    }

    // 用第一页设备替换列表
    private void replaceWithPage(List<Equipment> snCode) {
        // Clearing first drops the items of any earlier filter. The type-1 header then goes in at
        // index 0, ahead of the equipment.
        snCodes.clear();
        SnCode code = new SnCode();
        code.setItemType(1);
        snCodes.add(code);

        for (Equipment equipment : snCode) {
            SnCode item = new SnCode(equipment);
            item.setItemType(2);
            snCodes.add(item);
        }

        snAdapter.setData(snCodes);

        // Resets the count. For example, 20 equipment give 21 list items but a count of 20.
        allottedCount = snCode.size();
    }

    @Override
    public void showError() {
        // Only a failed first page swaps the list for the empty view. A failed later page leaves
        // the loaded items shown, steps the page back and ends the load-more, so the next one asks
        // for the failed page again.
        if (currentPage == 1) {
            viewEmpty.show("获取设备失败", null);
            lrevAllot.setVisibility(View.GONE);
            lrevAllot.refreshComplete(20);
        } else {
            currentPage--;
            lrevAllot.refreshComplete(20);
        }
    }

    @Override
    public String getDeviceStr() {
        return serialNumbers;
    }

    @Override
    public String getSearchKey() {
        // The text is trimmed, so whitespace-only input counts as empty and returns null, meaning
        // no search filter.
        String category = etAllotSearch.getText().toString().trim();
        if (category == null || "".equals(category)) {
            return null;
        }
        return category;
    }

    @Override
    public String getBrand() {
        return selectedModelNo;
    }

    @Override
    public int getAgentId() {
        return agentId;
    }

    @Override
    public void onModelsFailed() {
    }

    @Override
    public void showEquipments(ListData<Equipment> equipments) {
        // The page number comes from the response, not the request, so currentPage tracks what was
        // actually shown. showError and refreshAdapters test it.
        currentPage = equipments.getPageNo();

        totalRows = equipments.getRowsCount();
        List<Equipment> list = equipments.getList();

        if (currentPage == 1) {
            if (list.size() <= 0) {
                viewEmpty.show("无设备信息", null);
                lrevAllot.setVisibility(View.GONE);
            } else {
                viewEmpty.hide();
                lrevAllot.setVisibility(View.VISIBLE);
                replaceWithPage(list);
            }
        } else {
            appendPage(list);
        }

        lrevAllot.refreshComplete(20);
        refreshAdapters();
    }

    @Override
    public String getEquipmentStatus() {
        return "0";
    }

    @Override
    public void showModels(List<Model> models) {
        // Starts a list refresh before the grid is refilled. Its listener resets the page and
        // loads equipment with whatever filter selectedModelNo then holds.
        lrevAllot.refresh();

        modelNames = new ArrayList<>();
        modelNames.add("全部");
        for (Model model : models) {
            modelNames.add(model.getModelNo());
        }
        modelAdapter.setItems(modelNames);
        modelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAllotFailed() {
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public int getPageNo() {
        // Pre-increment, so every call advances currentPage and it must be read once per request.
        // After onRefresh sets 0, the first call returns 1; after page 3 has arrived, load-more
        // gets 4.
        return ++currentPage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allot);
        // Injection comes before the init calls, so agentId is set before the presenter exists.
        // Binding follows setContentView because the views are looked up in that layout.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.statusbar_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);

        initModelGrid();
        initPresenter();
        initRecycler();
    }

    public void onLlAllotCallbackClicked() {
        finish();
    }

    public void onTvAllotrSearchClicked() {
        lrevAllot.refresh();
    }

    /**
     * The sub-agent's id is handed on to the batch screen.
     */
    public void onBtnAllotBatchClicked() {
        ARouter.getInstance().build("/sharecable/allotbatch").withInt("agentId", agentId).navigation();
    }

    public void onTvAllotBtnClicked() {
        if (snAdapter.getCheckedCount() <= 0) {
            new PromptDialog(this, "您当前还未选择任何设备").show();
        } else {
            // The string is rebuilt from scratch on each tap. Example: checked items with serials
            // A and B give "A#B#", and the substring drops the last '#', leaving "A#B".
            serialNumbers = "";
            List<SnCode> codes = snAdapter.getData();
            for (SnCode code : codes) {
                if (code.isChechs()) {
                    serialNumbers += code.getEquipment().getDeviceSn() + "#";
                }
            }
            serialNumbers = serialNumbers.substring(0, serialNumbers.length() - 1);

            // Called only after serialNumbers is set, since getDeviceStr returns that field.
            presenter.allot();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the batch screen, not just once at
        // creation.
        presenter.loadModels();
    }

    @Override
    public void onSuccess() {
        PromptDialog dialog = new PromptDialog(this, "分配成功", "可联系下级代理登录APP进行铺货", "确定");
        dialog.setListener(new PromptDialog.PromptConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
        dialog.show();
    }
}
