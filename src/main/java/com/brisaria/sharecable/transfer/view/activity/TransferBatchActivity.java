/*
 * Collects the devices whose SN falls in a typed start-end range by paging EquipmentPresenter with
 * no keyword, no model and status "0", then opens the merchant picker with them. A button click
 * builds an SnRange from the two inputs, resets pageNo and requests page 1. Each showEquipments
 * reply is passed to the range, which either finishes the walk or leads to a request for the next
 * page.
 */
package com.brisaria.sharecable.transfer.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.Model;
import com.brisaria.sharecable.transfer.presenter.EquipmentPresenter;
import com.brisaria.sharecable.transfer.view.activity.contract.EquipmentModelView;
import com.brisaria.sharecable.util.SnRange;
import com.brisaria.sharecable.util.StatusBarHelper;

import java.util.List;

/**
 * Batch transfer screen with start and end inputs. Back finishes it, and the button opens the
 * merchant picker with the agent's undeployed devices in the range.
 */
@Route(path = "/sharecable/transferbatch")
public class TransferBatchActivity extends BaseActivity implements EquipmentModelView {
    HeadView headTransferbatch;
    EditText etTransferbatchStart;
    EditText etTransferbatchEnd;
    Button btnTransferbatch;
    private EquipmentPresenter presenter;
    /**
     * Built anew on each click, so a later run does not carry over the previous run's devices.
     */
    private SnRange range;
    /**
     * Starts at 0, so the first nextPage call after a click asks for page 1.
     */
    private int pageNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_batch);
        ButterKnife.bind(this);

        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.status_bar_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);

        initHeader();
        presenter = new EquipmentPresenter(this);
    }

    private void initHeader() {
        headTransferbatch.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).refresh();
    }


    public void onBtnTransferbatchClicked() {
        range = new SnRange(etTransferbatchStart, etTransferbatchEnd);
        pageNo = 0;
        presenter.loadEquipments();
    }

    /**
     * Gathers the devices in the range page by page; after the last page the merchant picker opens
     * with them, joined with '#' as TransferActivity sends its checked ones.
     */
    @Override
    public void showEquipments(ListData<Equipment> equipments) {
        // add gets the reply and the page size of 20. A true result opens the picker with the
        // joined SNs; false requests the next page.
        if (range.add(equipments, getPageSize())) {
            ARouter.getInstance().build("/sharecable/selectormch").withString("deviceStr", range.joined()).navigation();
        } else {
            presenter.loadEquipments();
        }
    }

    @Override
    public String getSearchKey() {
        return null;
    }

    @Override
    public String getModelNo() {
        return null;
    }

    @Override
    public String getEquipmentStatus() {
        return "0";
    }

    @Override
    public int nextPage() {
        return ++pageNo;
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    /**
     * Models play no part in the batch flow, so both model callbacks are empty.
     */
    @Override
    public void showModels(List<Model> models) {
    }

    @Override
    public void onModelsFailed() {
    }

    /**
     * A failed page requests nothing further, so the walk stops and the picker does not open.
     */
    @Override
    public void onEquipmentsFailed() {
    }
}
