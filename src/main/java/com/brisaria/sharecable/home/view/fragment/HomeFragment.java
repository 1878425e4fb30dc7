/*
 * Drives the home dashboard: it shows the share balance and total earnings from
 * BasicInfoPresenter, sends taps to other screens through ARouter paths, and handles the withdraw
 * entry. showBasicInfo caches the latest BasicInfo. When none is cached or it has no account, the
 * withdraw tap opens EditAccountDialog, stores the entered name and account in fields, then calls
 * AccountPresenter.confirm; the AccountView getters return those stored values. Click handlers are
 * attached to views by HomeFragment_ViewBinding rather than by annotations here.
 */
package com.brisaria.sharecable.home.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.basicinfo.presenter.BasicInfoPresenter;
import com.brisaria.sharecable.common.base.BaseFragment;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.home.view.dialog.EditAccountDialog;
import com.brisaria.sharecable.home.view.fragment.contract.AccountView;
import com.brisaria.sharecable.main.model.bean.BasicInfo;
import com.brisaria.sharecable.main.view.activity.basicinfo.BasicInfoView;
import com.brisaria.sharecable.presenter.AccountPresenter;
import com.brisaria.sharecable.util.MoneyFormatter;
import com.brisaria.sharecable.support.toast.ToastUtils;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeFragment extends BaseFragment implements BasicInfoView,AccountView{
    private Unbinder unbinder;

    @BindView(R.id.view_home_statusbar)
    View viewHomeStatusbar;
    @BindView(R.id.head_home)
    HeadView headHome;
    @BindView(R.id.tv_home_top_amount)
    TextView tvHomeTopAmount;
    @BindView(R.id.tv_home_top_earning)
    TextView tvHomeTopEarning;
    @BindView(R.id.ll_home_top_history)
    LinearLayout llHomeTopHistory;
    @BindView(R.id.ll_home_today_order)
    LinearLayout llHomeTodayOrder;
    @BindView(R.id.ll_home_equipment)
    LinearLayout llHomeEquipment;
    @BindView(R.id.ll_home_sub_equipment)
    LinearLayout llHomeSubEquipment;
    @BindView(R.id.ql_home_shop)
    QMUILinearLayout qlHomeShop;
    @BindView(R.id.ql_home_order)
    QMUILinearLayout qlHomeOrder;
    @BindView(R.id.ql_home_extract)
    QMUILinearLayout qlHomeExtract;
    @BindView(R.id.ql_home_earning)
    QMUILinearLayout qlHomeEarning;

    private BasicInfoPresenter presenter;
    private AccountPresenter accountPresenter;

    /**
     * Null until the first showBasicInfo call. The withdraw tap treats null the same as a missing
     * account.
     */
    private BasicInfo basicInfo;

    private void initPresenters() {
        presenter = new BasicInfoPresenter(this);
        accountPresenter = new AccountPresenter(this);
    }

    private void initViews(){
        // Sizes the spacer view to the status bar height so the content below starts under it.
        viewHomeStatusbar.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        QMUIStatusBarHelper.getStatusbarHeight(getContext())));

        // The header's right button opens the notice route.
        headHome.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/sharecable/notice")
                        .navigation();
            }
        }).refresh();

        // All four cards share a 5dp corner radius and a 3dp shadow, both converted to pixels,
        // with a 0.25 shadow alpha.
        int radius = QMUIDisplayHelper.dp2px(getContext(),5);
        int shadow = QMUIDisplayHelper.dp2px(getContext(),3);
        qlHomeShop.setRadiusAndShadow(radius,shadow, 0.25f);
        qlHomeOrder.setRadiusAndShadow(radius,shadow, 0.25f);
        qlHomeExtract.setRadiusAndShadow(radius,shadow, 0.25f);
        qlHomeEarning.setRadiusAndShadow(radius,shadow, 0.25f);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null, false);
        // Binding must come before initViews, which uses the bound views.
        unbinder = ButterKnife.bind(this, view);

        initViews();
        // Presenters are created here, so onStart, which follows onCreateView, finds presenter
        // set.
        initPresenters();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void initData() {
        presenter.loadBasicInfo();
    }

    @Override
    public void clearInfo() {

    }

    /**
     * Both order entries open the same route and differ only in the orderType extra, "today" here
     * and "all" below.
     */
    public void onLlHomeTodayOrderClicked() {
        ARouter.getInstance()
                .build("/sharecable/order")
                .withString("orderType","today")
                .navigation();
    }

    public void onLlHomeEquipmentClicked() {
        ARouter.getInstance()
                .build("/sharecable/equipment")
                .navigation();
    }

    public void onLlHomeSubEquipmentClicked() {
        ARouter.getInstance()
                .build("/sharecable/subequipment")
                .navigation();
    }

    public void onQlHomeShopClicked() {
        ARouter.getInstance()
                .build("/sharecable/merchant")
                .navigation();
    }

    public void onQlHomeOrderClicked() {
        ARouter.getInstance()
                .build("/sharecable/order")
                .withString("orderType","all")
                .navigation();
    }

    /**
     * Bound to two views, the top history row and the extract card.
     */
    public void onExtractRecordClicked() {
        ARouter.getInstance()
                .build("/sharecable/extractrecord")
                .navigation();
    }

    public void onQlHomeEarningClicked() {
        ARouter.getInstance()
                .build("/sharecable/earning")
                .navigation();
    }

    @Override
    public void showBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;
        // Amounts are formatted by MoneyFormatter and given a fixed unit character as a suffix.
        tvHomeTopAmount.setText(MoneyFormatter.format(this.basicInfo.getShareBalance())+"元");
        tvHomeTopEarning.setText(MoneyFormatter.format(this.basicInfo.getTotalAmount())+"元");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the figures every time the fragment starts, so returning from another screen
        // shows fresh values.
        presenter.loadBasicInfo();
    }

    @Override
    public void openExtract() {
        ARouter.getInstance()
                .build("/sharecable/extract")
                .navigation();
    }

    public void onTvHomeExtractClicked() {
        // Opens the dialog when no BasicInfo has arrived yet or its account is empty by
        // MoneyFormatter.isEmpty; otherwise it goes straight to the extract route.
        if(basicInfo == null || MoneyFormatter.isEmpty(basicInfo.getAccount())){
            EditAccountDialog editAccountDialog = new EditAccountDialog(getContext(),new EditAccountDialog.OnAccountConfirmListener() {
                @Override
                public void onConfirm(String name, String account) {
                    // The fields are set before confirm() so that getAccountName and
                    // getAccountNumber return this input when confirm runs.
                    accountName = name;
                    accountNumber = account;
                    accountPresenter.confirm();
                }
            });

            editAccountDialog.show();
        }else {
            ARouter.getInstance()
                    .build("/sharecable/extract")
                    .navigation();
        }
    }

    /**
     * Hold the last dialog input; both stay null until the dialog is confirmed once.
     */
    private String accountName;
    private String accountNumber;

    @Override
    public String getAccountName() {
        return accountName;
    }

    @Override
    public String getAccountNumber() {
        return accountNumber;
    }

    @Override
    public void onAccountSetupFailed() {
        // Reports the failure with a toast; the stored name and account stay as entered.
        ToastUtils.makeText(getContext(),"提现账户设置失败!",false).show();
    }
}
