/*
 * Recovers an agent's devices whose SNs fall in a typed start–end range. After the user confirms,
 * an SnRange is built from the two text fields and pages of devices are requested one at a time.
 * Each page goes to range.add, and once add returns true, presenter.recycle() runs and gets the
 * gathered SNs through getDeviceStr. The brand and search key are always null.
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
import com.brisaria.sharecable.util.SnRange;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.agent.view.activity.contract.EquipmentModelView;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.common.dialog.ConfirmDialog;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.Model;
import com.brisaria.sharecable.recycle.presenter.RecyclePresenter;
import com.brisaria.sharecable.transfer.view.dialog.PromptDialog;

import java.util.List;

/**
 * <p>Title: RecycleBatchActivity</p>
 * <p>Description: 批量回收界面</p>
 */
@Route(path = "/sharecable/recyclebatch")
public class RecycleBatchActivity extends BaseActivity implements EquipmentModelView {

    HeadView headRecyclebatch;
    EditText etRecyclebatchStart;
    EditText etRecyclebatchEnd;

    /**
     * The sub-agent's id, filled by ARouter's inject in onCreate from the "agentId" extra that
     * RecycleActivity hands on.
     */
    @Autowired(name = "agentId")
    protected int agentId;

    private RecyclePresenter presenter;
    /**
     * Replaced by a new SnRange each time the user confirms.
     */
    private SnRange range;
    /**
     * Pre-incremented by getPageNo and reset to 0 for each batch, so the first call returns 1.
     */
    private int pageNo;

    private void initHeader() {
        headRecyclebatch.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecycleBatchActivity.this.finish();
            }
        }).refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_batch);
        // inject fills agentId and bind fills the three view fields; both come before initHeader,
        // which uses headRecyclebatch.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        StatusBarHelper helper = StatusBarHelper.forActivity(this);
        helper.setBackgroundRes(R.drawable.status_bar_bg);
        helper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);

        initHeader();
        presenter = new RecyclePresenter(this);
    }

    public void onBtnRecyclebatchClicked() {
        // Either button closes the dialog; the positive one gathers the sub-agent's devices in the
        // typed range, page by page, then recovers them.
        ConfirmDialog confirmDialog = new ConfirmDialog(this, "温馨提示", "若设备处于已铺货状态，回收后，设备将需要重新铺货，是否确认回收？", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean isPositiveClick) {
                dialog.dismiss();
                if (isPositiveClick) {
                    // Built from the start and end fields as they stand when the user confirms.
                    range = new SnRange(etRecyclebatchStart, etRecyclebatchEnd);
                    pageNo = 0;
                    presenter.loadEquipments();
                }
            }
        });
        confirmDialog.show();
    }

    @Override
    public void showEquipments(ListData<Equipment> equipments) {
        // range.add judges from the page and the page size whether gathering is done: true sends
        // the recovery, and false asks for the next page, so the chain ends only when add returns
        // true.
        if (range.add(equipments, getPageSize())) {
            presenter.recycle();
        } else {
            presenter.loadEquipments();
        }
    }

    /**
     * Called by the presenter once the server has recovered the devices.
     */
    @Override
    public void onRecycleSuccess() {
        // Unlike RecycleActivity, confirming this prompt does not close the screen.
        new PromptDialog(this, "回收成功", "请做好下级用户沟通，以免产生纠纷", "确定").show();
    }

    @Override
    public String getDeviceStr() {
        // The device string comes from the gathered range rather than from checked items.
        return range.joined();
    }

    @Override
    public int getAgentId() {
        return agentId;
    }

    @Override
    public String getBrand() {
        // Returns null, the same value RecycleActivity gives for "全部" and for an empty search box.
        return null;
    }

    @Override
    public String getSearchKey() {
        return null;
    }

    @Override
    public int getPageNo() {
        return ++pageNo;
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
    public void onRecycleFailed() {
    }

    @Override
    public void onEquipmentsFailed() {
    }
}
