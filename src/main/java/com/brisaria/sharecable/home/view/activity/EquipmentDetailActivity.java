/*
 * Shows one device's merchant, share rate, serial number, lease count and charge list, and lets
 * the user unbind it. onCreate injects deviceId from routing, binds views, styles the status bar,
 * wires the header and builds the presenter. onStart then asks the presenter to load the equipment
 * and its charges, and the results come back through the EquipmentDetailView callbacks
 * showEquipment and showCharges. The loaded Equipment is kept in a field for the unbind
 * confirmation and getDeviceSn, while onUnbound and onUnbindFailed report the outcome of
 * presenter.submit.
 */
package com.brisaria.sharecable.home.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.dialog.ConfirmDialog;
import com.brisaria.sharecable.common.glide.ImageLoader;
import com.brisaria.sharecable.common.widget.ExpandableListView;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.EquipmentCharges;
import com.brisaria.sharecable.home.view.activity.contract.EquipmentDetailView;
import com.brisaria.sharecable.home.view.adapter.ChargesAdapter;
import com.brisaria.sharecable.support.toast.ToastUtils;
import com.brisaria.sharecable.util.MoneyFormatter;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.presenter.EquipmentPresenter;

import java.util.List;

@Route(path = "/sharecable/equipmentdetail")
public class EquipmentDetailActivity extends BaseActivity implements EquipmentDetailView {
    HeadView headEquipmentdetail;
    ImageView ivEquipmentdetail;
    TextView tvEquipmentdetailMchname;
    TextView tvEquipmentdetailTrade;
    TextView tvEquipmentdetailAddress;
    TextView tvEquipmentdetailNav;
    TextView tvEquipmentdetailContacts;
    TextView tvEquipmentdetailPhone;
    TextView tvEquipmentdetailRate;
    TextView tvEquipmentdetailCharges;
    TextView tvEquipmentdetailChargesType;
    TextView tvEquipmentdetailEditcharges;
    TextView tvEquipmentdetailSncode;
    TextView tvEquipmentdetailLendNumber;
    ExpandableListView elvEquipmentCharges;
    TextView tvEquipmentdetail;
    /**
     * Route parameter filled by ARouter.inject from the "deviceId" extra; null if the caller did
     * not supply it.
     */
    @Autowired(name = "deviceId")
    protected String deviceId;
    private EquipmentPresenter presenter;
    /**
     * Null until showEquipment first runs, which is why the unbind dialog checks it before
     * submitting.
     */
    private Equipment equipment;
    private ChargesAdapter chargesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_detail);
        // Must run before initPresenter and onStart so that getEquipmentId returns the routed
        // id when the presenter asks for it.
        ARouter.getInstance().inject(this);
        // Must follow setContentView because it looks views up in the inflated layout, and
        // initHeadView below already uses headEquipmentdetail.
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.status_bar_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initHeadView();
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every onStart refreshes the screen each time it returns to the foreground;
        // each round replaces the stored equipment and builds a new charges adapter.
        presenter.loadEquipment();
        presenter.loadCharges();
    }

    private void initHeadView() {
        headEquipmentdetail.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation submits the unbind only when the right button was pressed and
                // equipment has loaded; either button dismisses the dialog.
                new ConfirmDialog(EquipmentDetailActivity.this, "温馨提示", "解除绑定后，用户将无法使用设备，设备将回到未铺货状态。", new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean rightButtonClicked) {
                        if (equipment != null && rightButtonClicked)
                            presenter.submit();
                        dialog.dismiss();
                    }
                }).show();
            }
        }).refresh();
    }

    private void initPresenter() {
        presenter = new EquipmentPresenter(this);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void onUnbound() {
        // Closes the screen after the success toast.
        ToastUtils.makeText(this, "设备已解绑", true).show();
        finish();
    }

    @Override
    public void onUnbindFailed() {
        ToastUtils.makeText(this, "设备解绑失败", false).show();
    }

    @Override
    public String getEquipmentId() {
        return deviceId;
    }

    @Override
    public String getDeviceSn() {
        // Reads from the equipment stored by showEquipment, so that call must have happened first.
        return equipment.getDeviceSn();
    }

    @Override
    public void showEquipment(Equipment equipment) {
        this.equipment = equipment;
        // The logo URL is the sharecable.file.url system property, or a built-in default base,
        // followed by the merchant's logo path; the placeholder drawable shows until the image
        // loads.
        ImageLoader.loadImagePlain(System.getProperty("sharecable.file.url", "https://www.vendor.example/file") + equipment.getMchLogoPath(), R.drawable.ic_mch_logo_placeholder, ivEquipmentdetail);
        tvEquipmentdetailMchname.setText(equipment.getMchName());
        tvEquipmentdetailTrade.setText(equipment.getIndustry());
        // The address line joins the business address and the address detail with a comma, after a
        // fixed label.
        tvEquipmentdetailAddress.setText("商户地址：" + equipment.getBusiness_address() + "," + equipment.getAddressInfo());
        tvEquipmentdetailContacts.setText(equipment.getContactName());
        tvEquipmentdetailPhone.setText(equipment.getContactMobile());
        // The share scale is formatted by MoneyFormatter, then given a percent sign.
        tvEquipmentdetailRate.setText(MoneyFormatter.format(equipment.getShareScale()) + "%");
        tvEquipmentdetailChargesType.setText("设备" + equipment.getModelNo() + "资费类型");
        tvEquipmentdetail.setText("设备" + equipment.getModelNo());
        tvEquipmentdetailSncode.setText(equipment.getDeviceSn());
        // The lease count is shown followed by a unit suffix.
        tvEquipmentdetailLendNumber.setText(equipment.getLeaseNum() + "次");
    }

    @Override
    public void showCharges(List<EquipmentCharges> chargesList) {
        // Each result list gets a fresh adapter rather than an update to the old one.
        chargesAdapter = new ChargesAdapter(this, chargesList);
        elvEquipmentCharges.setAdapter(chargesAdapter);
    }
}
