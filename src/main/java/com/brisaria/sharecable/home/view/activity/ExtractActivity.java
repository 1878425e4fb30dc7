/*
 * Lets the user withdraw part of their share balance. Each onStart loads basic info through
 * BasicInfoPresenter, and showBasicInfo stores the balance and prefills the amount field with it.
 * A text watcher checks every edit against that balance and enables the submit view only for a
 * number no larger than the balance. Clicking submit opens ExtractConfirmDialog, whose confirm
 * calls WithdrawalPresenter.submit, and getAmount supplies the typed text. On success the record
 * screen opens and this one closes.
 */
package com.brisaria.sharecable.home.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.util.DecimalInputFilter;
import com.brisaria.sharecable.support.toast.ToastUtils;
import com.brisaria.sharecable.util.MoneyFormatter;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.basicinfo.presenter.BasicInfoPresenter;
import com.brisaria.sharecable.presenter.WithdrawalPresenter;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.home.view.activity.contract.WithdrawalView;
import com.brisaria.sharecable.home.view.dialog.ExtractConfirmDialog;
import com.brisaria.sharecable.main.model.bean.BasicInfo;
import com.brisaria.sharecable.main.view.activity.basicinfo.BasicInfoView;

import java.math.BigDecimal;

/**
 * 提现
 */
@Route(path = "/sharecable/extract")
public class ExtractActivity extends BaseActivity implements WithdrawalView, BasicInfoView {

    HeadView headExtract;
    TextView tvExtractAccount;
    EditText etExtractAmount;
    TextView tvExtractEarning;
    TextView tvExtractError;
    TextView tvExtractLabel;
    TextView tvExtract;
    private WithdrawalPresenter presenter;
    /**
     * Last amount parsed by the text watcher. The click handler formats it for the confirm dialog.
     */
    private BigDecimal amount;
    /**
     * Null until showBasicInfo runs. While it is null the submit view stays disabled.
     */
    private BigDecimal balance;
    private BasicInfoPresenter balancePresenter;
    /**
     * Kept so the confirm dialog can show the account.
     */
    private BasicInfo basicInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract);
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.common_action_bar_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initViews();
        initPresenters();
    }

    private void initViews() {
        headExtract.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).refresh();
        etExtractAmount.setFilters(new InputFilter[]{new DecimalInputFilter(etExtractAmount)});
        etExtractAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String origin = s.toString();
                // Empty or non-numeric text, or a balance not loaded yet, hides the error but keeps
                // the submit button disabled.
                if (MoneyFormatter.isEmpty(origin)||!MoneyFormatter.isNumber(origin)||balance == null) {
                    tvExtractError.setVisibility(View.GONE);
                    tvExtract.setEnabled(false);
                } else {
                    // Example: with a balance of 100.00, typing 150 shows the error and disables
                    // submit. Typing 100 compares equal, because compareTo ignores scale, and
                    // enables submit.
                    amount = new BigDecimal(origin);
                    if(amount != null && amount.compareTo(balance) == 1){
                        tvExtractError.setVisibility(View.VISIBLE);
                        tvExtract.setEnabled(false);
                    }else {
                        tvExtractError.setVisibility(View.GONE);
                        tvExtract.setEnabled(true);
                    }
                }
            }
        });
    }


    @Override
    public String getAmount() {
        // Returns the trimmed text of the field, not the parsed amount.
        return etExtractAmount.getText().toString().trim();
    }

    @Override
    public void onWithdrawalSuccess() {
        ToastUtils.makeText(this, "提现成功", true).show();
        //提现成功后，跳转到提现记录
        ARouter.getInstance().build("/sharecable/extractrecord").navigation();
        finish();
    }

    @Override
    public void onWithdrawalFailed() {
        ToastUtils.makeText(this, "提现失败", false).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every onStart refreshes the balance and also resets the amount field to it.
        balancePresenter.loadBasicInfo();
    }

    /**
     * Reachable only while submit is enabled. That needs a parsed amount and a balance set by
     * showBasicInfo, so amount and basicInfo are both set by then.
     */
    public void onTvExtractClicked() {
        new ExtractConfirmDialog(this, MoneyFormatter.format(amount.doubleValue()), basicInfo.getAccount(), new ExtractConfirmDialog.OnExtractConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.submit();
            }
        }).show();
    }

    private void initPresenters() {
        presenter = new WithdrawalPresenter(this);
        balancePresenter = new BasicInfoPresenter(this);
    }

    @Override
    public void showBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;
        tvExtractAccount.setText(basicInfo.getAccount());
        tvExtractLabel.setText("单笔提现手续费" + MoneyFormatter.formatRate(basicInfo.getWithdrawRate()) + "%");
        String shareBalance = basicInfo.getShareBalance();
        // A missing or non-numeric balance counts as 0. balance is assigned before setText, so the
        // watcher fired by the new text already compares against it.
        if (MoneyFormatter.isEmpty(shareBalance)||!MoneyFormatter.isNumber(shareBalance)){
            balance = new BigDecimal(0);
            tvExtractEarning.setText("0元");
            etExtractAmount.setText("0");
        }else {
            balance = new BigDecimal(basicInfo.getShareBalance());
            tvExtractEarning.setText(MoneyFormatter.formatText(basicInfo.getShareBalance()) + "元");
            // Prefilling with the whole balance fires the watcher, which checks the text against
            // the balance just stored.
            etExtractAmount.setText(MoneyFormatter.formatText(basicInfo.getShareBalance()));
        }
    }

    @Override
    public void clearInfo() {

    }
}
