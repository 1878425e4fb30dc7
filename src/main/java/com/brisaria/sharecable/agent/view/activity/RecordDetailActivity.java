/*
 * This is a paged list of device records for one allocation, given by the "allocationId" route
 * extra, with a button that copies all loaded device serials to the clipboard. onStart starts a
 * refresh of the list, and the refresh listener zeroes pageNo and asks the presenter to load.
 * getPageNo advances pageNo before each request. showRecords takes the page number and total from
 * the response, replacing rows on page 1 and appending them otherwise. onRecordsFailed steps
 * pageNo back. records keeps every row received since the last first page, and the copy button
 * reads from it.
 */
package com.brisaria.sharecable.agent.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.module.presenter.RecordDetailPresenter;
import com.brisaria.sharecable.agent.adapter.DeviceRecordAdapter;
import com.brisaria.sharecable.agent.model.bean.Record;
import com.brisaria.sharecable.agent.view.activity.contract.RecordPageView;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.support.toast.ToastUtils;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.common.widget.state.StateViewHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sharecable/historyrecord")
public class RecordDetailActivity extends BaseActivity implements RecordPageView, StateViewHelper.StateListener {
    HeadView headRecorddetail;
    LRecyclerView lrevRecorddetail;

    @Autowired(name = "allocationId")
    protected int allocationId;
    @Autowired(name = "type")
    protected String recordType;


    /**
     * Every row received since the last first page. onBtnRecordDetailClicked builds the clipboard
     * text from it.
     */
    private List<Record> records;
    private DeviceRecordAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;

    private RecordDetailPresenter presenter;

    /**
     * The rows this screen has loaded. Only a first page resets it.
     */
    private int loadedCount;
    /**
     * The last page requested or received. At 0, the next getPageNo call returns 1.
     */
    private int pageNo = 0;
    /**
     * Total row count from the latest response. Load-more stops once loadedCount reaches it.
     */
    private int totalCount;

    private StateViewHelper stateView;

    private void appendRecords(List<Record> data) {
        adapter.addData(data);
        loadedCount += data.size();
    }

    private void replaceRecords(List<Record> data) {
        adapter.setData(data);
        loadedCount = data.size();
    }

    private void initRecyclerView() {
        records = new ArrayList<>();
        adapter = new DeviceRecordAdapter(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);

        lrevRecorddetail.setLayoutManager(new LinearLayoutManager(this));
        lrevRecorddetail.setAdapter(wrapperAdapter);

        DividerDecoration.Builder builder = new DividerDecoration.Builder(this);
        builder.setColor(getResources().getColor(R.color.color_daedef));
        builder.setHeight(R.dimen.divider_height);
        builder.setPadding(R.dimen.divider_height_big);
        DividerDecoration divider = builder.build();
        lrevRecorddetail.addItemDecoration(divider);

        lrevRecorddetail.setLoadingMoreProgressStyle(22);

        // 下拉
        lrevRecorddetail.setPullRefreshEnabled(true);
        lrevRecorddetail.setOnRefreshListener(() -> {
            // Resetting to 0 makes the next getPageNo call return 1, so the response replaces the
            // list.
            pageNo = 0;
            presenter.loadRecords();
        });
        // 加载更多
        lrevRecorddetail.setLoadMoreEnabled(true);
        lrevRecorddetail.setOnLoadMoreListener(() -> {
            // With totalCount 45, a loadedCount of 40 requests another page. A loadedCount of 45
            // shows the end of the list without a request.
            if (loadedCount < totalCount) {
                presenter.loadRecords();
            } else {
                lrevRecorddetail.setNoMore(true);
            }
        });

        lrevRecorddetail.setHeaderViewColor(R.color.color_holo_orange_light, R.color.color_holo_green_light, R.color.color_holo_blue_bright);
        lrevRecorddetail.setFooterViewColor(R.color.color_holo_orange_light, R.color.color_holo_green_light, R.color.color_holo_blue_bright);

        lrevRecorddetail.setFooterViewHint("拼命加载中", "已经到底了", "网络不给力啊，点击再试一次吧");
    }

    private void initPresenter() {
        presenter = new RecordDetailPresenter(this);
    }

    private void initHeader() {
        stateView = new StateViewHelper.StateViewBuilder().build(this);

        headRecorddetail.setLeftClickListener(v -> finish())
                .refresh();
    }

    private void refreshAdapter() {
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.simple_mask);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);

        initHeader();
        initRecyclerView();
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs each time the screen becomes visible, so the list reloads from page 1 after
        // returning to it.
        lrevRecorddetail.refresh();
    }

    @Override
    public void showRecords(ListData<Record> deviceBuy) {
        // The page number comes from the response, and later getPageNo calls build on it.
        pageNo = deviceBuy.getPageNo();
        totalCount = deviceBuy.getRowsCount();

        List<Record> list = deviceBuy.getList();

        // On a first page, an empty list leaves the adapter untouched and calls showState(1). A
        // non-empty list restores the state view and replaces the adapter's rows.
        if (pageNo == 1) {
            records.clear();
            if (list.size() <= 0) {
                stateView.showState(1);
            } else {
                stateView.restore();
                replaceRecords(list);
            }
        } else {
            appendRecords(list);
        }

        // Runs for every page, after the clear on page 1, so the copy button sees all rows loaded
        // since the last refresh.
        records.addAll(list);

        lrevRecorddetail.refreshComplete(20);
        refreshAdapter();
    }

    @Override
    public void onRecordsFailed() {
        // For a first-page request, getPageNo has already set pageNo to 1, so only a failed first
        // page shows the error view. A later failure steps pageNo back and ends the load-more, so
        // the next one asks for the failed page again.
        if (pageNo == 1)
            stateView.showError();
        else {
            // If page 3 fails, getPageNo had raised pageNo from 2 to 3. Stepping back to 2 makes
            // the next load-more ask for 3 again.
            pageNo--;
            lrevRecorddetail.refreshComplete(20);
        }
    }

    @Override
    public void onReload() {
        // Restarts from page 1, the same as a pull-to-refresh.
        pageNo = 0;
        presenter.loadRecords();
    }

    @Override
    public int getPageNo() {
        // Each call advances pageNo, so it must be called once per request. From 0, the first call
        // returns 1.
        return ++pageNo;
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public int getAllocationId() {
        return allocationId;
    }

    @Override
    public View getHostView() {
        return lrevRecorddetail;
    }

    public void onBtnRecordDetailClicked() {
        // With no rows loaded, nothing is copied and no toast is shown.
        if (records.size() == 0) return;
        String clipStr = "";
        for (Record detail : records) {
            // Each serial is followed by '#', so serials A1 and B2 give "A1#B2#", with a trailing
            // '#'.
            clipStr += detail.getDeviceSn() + "#";
        }

        copyToClipboard(clipStr);
    }

    /**
     * Returns true after setting the clip and showing the toast. Any exception on the way is
     * swallowed, and then it returns false with no toast.
     */
    private boolean copyToClipboard(String str) {
        try {
            ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            // "Label" is the clip's description label, not part of the copied text.
            ClipData clip = ClipData.newPlainText("Label", str);
            clipboard.setPrimaryClip(clip);
            ToastUtils.makeText(this, "已复制到粘贴板", true)
                    .show();
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void onRetry() {

    }

}
