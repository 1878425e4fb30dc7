/*
 * Allots a typed range of serial numbers to a sub-agent in one step. The button builds an SnRange
 * from the start and end fields, resets the page and asks the presenter for equipment. Each page
 * that arrives in showEquipments goes to range.add: false requests the next page and true calls
 * presenter.allot, with getDeviceStr returning range.joined(). The filters stay fixed at status
 * "0", no brand and no search key. The failure callbacks are empty, so a failed load or allot
 * leaves the screen unchanged.
 */
package com.brisaria.sharecable.agent.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.agency.presenter.AllotPresenter;
import com.brisaria.sharecable.agent.view.activity.contract.EquipmentListView;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.common.dialog.ConfirmDialog;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.Model;
import com.brisaria.sharecable.util.SnRange;
import com.brisaria.sharecable.util.StatusBarHelper;

import java.util.List;

/**
 * @name：AllotBatchActivity
 * @description：批量分配界面
 */
@Route(path = "/sharecable/allotbatch")
public class AllotBatchActivity extends BaseActivity implements EquipmentListView {
    /**
     * Bound by AllotBatchActivity_ViewBinding.
     */
    HeadView headAllotbatch;
    /**
     * Start and end of the range, read when the button creates the SnRange.
     */
    EditText etAllotbatchStart;
    EditText etAllotbatchEnd;

    /**
     * The sub-agent's id, filled by ARouter.inject in onCreate from the "agentId" extra that
     * AllotActivity hands on.
     */
    @Autowired(name = "agentId")
    protected int agentId;

    private AllotPresenter presenter;
    /**
     * Replaced on each button press, so the pages of an earlier press are dropped with the old
     * object. It stays null until the first press.
     */
    private SnRange range;
    /**
     * Advanced by getPageNo and reset to 0 on each press, so the first request yields page 1.
     */
    private int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allot_batch);
        // Injection comes before the presenter is built, so getAgentId already returns the passed
        // id.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.statusbar_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);

        initHeadView();
        presenter = new AllotPresenter(this);
    }

    private void initHeadView() {
        headAllotbatch.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).refresh();
    }

    /**
     * Gathers the agent's own undeployed devices in the typed range, page by page, then allots them.
     */
    public void onBtnAllotbatchClicked() {
        range = new SnRange(etAllotbatchStart, etAllotbatchEnd);
        currentPage = 0;
        presenter.loadEquipments();
    }

    @Override
    public void showEquipments(ListData<Equipment> equipments) {
        // range.add receives the page size, 20. Every false answer requests another page through
        // getPageNo, so requests continue until add returns true.
        if (range.add(equipments, getPageSize())) {
            presenter.allot();
        } else {
            presenter.loadEquipments();
        }
    }

    @Override
    public String getDeviceStr() {
        return range.joined();
    }

    @Override
    public int getAgentId() {
        return agentId;
    }

    @Override
    public String getEquipmentStatus() {
        return "0";
    }

    @Override
    public String getBrand() {
        return null;
    }

    @Override
    public String getSearchKey() {
        return null;
    }

    @Override
    public int getPageNo() {
        // Pre-increment, so after the reset to 0 the calls return 1, 2 and 3 in turn.
        return ++currentPage;
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public void showModels(List<Model> models) {
    }

    @Override
    public void onModelsFailed() {
    }

    @Override
    public void onAllotFailed() {
    }

    @Override
    public void showError() {
    }

    /**
     * Shows the success dialog once the server has accepted. Its button only dismisses the dialog,
     * and the screen stays open.
     */
    @Override
    public void onSuccess() {
        ConfirmDialog dialog = new ConfirmDialog(AllotBatchActivity.this, "分配成功", "可联系下级代理登录APP进行铺货", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
