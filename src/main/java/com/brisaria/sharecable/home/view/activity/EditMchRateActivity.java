/*
 * Screen that shows a merchant's contact name and phone and lets the user edit its share rate,
 * serving as the view for MerchantRatePresenter. onCreate injects mchId, binds the views and has
 * the presenter load the merchant, which comes back through fillMerchant. On commit the rate field
 * is checked as required and presenter.submit is called. onRateSaved closes the screen, while
 * onSaveFailed keeps it open and shows an error toast.
 */
package com.brisaria.sharecable.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.forms.validation.core.FormField;
import com.forms.validation.core.FormErrorListener;
import com.forms.validation.core.FormRule;
import com.forms.validation.core.FormValidator;
import com.forms.validation.core.RuleFactory;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.home.model.bean.Merchant;
import com.brisaria.sharecable.home.view.activity.contract.MerchantRateView;
import com.brisaria.sharecable.presenter.MerchantRatePresenter;
import com.brisaria.sharecable.util.MoneyFormatter;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.support.toast.ToastUtils;

@Route(path = "/sharecable/editmchrete")
public class EditMchRateActivity extends BaseActivity implements MerchantRateView {
    /**
     * Set from the "mchid" extra by ARouter.inject, and 0 if the extra is absent.
     */
    @Autowired(name = "mchid")
    public int mchId;
    HeadView headEditrate;
    TextView tvEditrateContacts;
    TextView tvEditratePhone;
    /**
     * The editable rate, filled with text formatted by MoneyFormatter and read back as trimmed
     * text by getRate.
     */
    EditText tvEditrateRate;

    private MerchantRatePresenter presenter;
    private FormValidator formValidator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_mch_rate);
        // Inject runs before the presenter is created and loads, so mchId already holds the routed
        // id.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.status_bar_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        //初始化
        initHeadView();
        initPresenter();
        presenter.loadMerchant();
    }

    private void initPresenter() {
        presenter = new MerchantRatePresenter(this);
    }

    private void initHeadView() {
        headEditrate.setLeftClickListener(v -> finish())
                .refresh();
    }

    /**
     * Only the rate is required, and no format rule is bound, so the validator checks nothing
     * beyond the required rule.
     */
    private void initValidator() {
        formValidator = new FormValidator();
        FormRule rateRule = RuleFactory.requiredRule();
        rateRule.setMessage("请输入分润比例");
        formValidator.bind(tvEditrateRate, new FormRule[]{rateRule});
        formValidator.setErrorListener(new FormErrorListener() {
            @Override
            public void onError(FormField formError, String errorMessage) {
                ToastUtils.makeText(EditMchRateActivity.this, errorMessage, false).show();
            }
        });
    }

    @Override
    public String getMerchantId() {
        // For example, mchId 7 gives "7".
        return mchId + "";
    }

    @Override
    public void fillMerchant(Merchant merchant) {
        tvEditrateContacts.setText(merchant.getContactName());
        tvEditratePhone.setText(merchant.getContactMobile());
        // getMchShareScale goes through MoneyFormatter before display, so the field starts with
        // the formatted figure, and getRate later returns that text trimmed.
        tvEditrateRate.setText(MoneyFormatter.format(merchant.getMchShareScale()));
    }

    @Override
    public String getRate() {
        // The text is trimmed, so a field of only spaces gives an empty string.
        return tvEditrateRate.getText().toString().trim();
    }

    @Override
    public void onRateSaved() {
        ToastUtils.makeText(this, "信息已提交", true).show();
        // The screen closes right after the success toast; a failed save keeps it open for another
        // try.
        finish();
    }

    @Override
    public void onSaveFailed() {
        ToastUtils.makeText(this, "信息提交失败", false).show();
    }

    /**
     * The validator is rebuilt on each tap, and submit runs only when validation passes.
     */
    public void onTvEditrateCommitClicked() {
        initValidator();
        if (formValidator.validate())
            presenter.submit();
    }

    @Override
    public void showLoading() {

    }
}
