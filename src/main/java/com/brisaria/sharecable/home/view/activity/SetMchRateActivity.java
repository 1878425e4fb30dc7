/*
 * Collects contact name, phone, share rate and an SMS code for a Merchant passed in by route,
 * validates them and submits them through AddMerchantPresenter. getPhone and getMap are the
 * AddMerchantView methods that supply the presenter's input. onCodeSent, onCodeFailed,
 * onMerchantAdded and onAddFailed turn outcomes into toasts and screen changes. The merchant
 * object is the shared state: the commit handler writes form values into it, and getMap then reads
 * it back as the request map.
 */
package com.brisaria.sharecable.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.forms.validation.core.FormErrorListener;
import com.forms.validation.core.FormRule;
import com.forms.validation.core.FormValidator;
import com.forms.validation.core.RuleFactory;
import com.forms.validation.core.FormField;
import com.forms.validation.core.ValueRules;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.base.ViewManager;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.common.widget.TimeButton;
import com.brisaria.sharecable.home.model.bean.Merchant;
import com.brisaria.sharecable.home.view.activity.contract.AddMerchantView;
import com.brisaria.sharecable.support.toast.ToastUtils;
import com.brisaria.sharecable.util.RequestParams;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.presenter.AddMerchantPresenter;

import java.util.Map;

@Route(path = "/sharecable/setmchrate")
public class SetMchRateActivity extends BaseActivity implements AddMerchantView {

    @Autowired(name = "merchant")
    protected Merchant merchant;
    HeadView headSetrate;
    EditText tvSetrateContacts;
    EditText tvSetratePhone;
    EditText tvSetrateRate;
    TextView tvSetrateCommit;
    EditText etSetrateVerify;
    TimeButton btnSetrateVerify;
    /**
     * Built fresh on each commit tap, not in onCreate.
     */
    private FormValidator validator;
    private AddMerchantPresenter presenter;

    private void initPresenter() {
        presenter = new AddMerchantPresenter(this);
    }

    private void initHead() {
        headSetrate.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        })
                .refresh();
    }

    /**
     * All four inputs get a required rule, and the rate also gets a 0 to 100 range, so "150" fails
     * the max rule with the same message a negative value gets. Each error message is shown as a
     * toast.
     */
    private void initValidator() {
        validator = new FormValidator();
        FormRule contactsRule = RuleFactory.requiredRule();
        contactsRule.setMessage("请输入联系人");
        validator.bind(tvSetrateContacts, new FormRule[]{contactsRule});
        FormRule phoneRule = RuleFactory.requiredRule();
        phoneRule.setMessage("请输入手机号");
        validator.bind(tvSetratePhone, new FormRule[]{phoneRule});
        FormRule verifyRule = RuleFactory.requiredRule();
        verifyRule.setMessage("请输入验证码");
        validator.bind(etSetrateVerify, new FormRule[]{verifyRule});
        FormRule rateRequiredRule = RuleFactory.requiredRule();
        rateRequiredRule.setMessage("请输入分润比例");
        FormRule rateMinRule = ValueRules.min(0);
        rateMinRule.setMessage("请输入正确的分润比例");
        FormRule rateMaxRule = ValueRules.max(100);
        rateMaxRule.setMessage("请输入正确的分润比例");
        validator.bind(tvSetrateRate, new FormRule[]{rateRequiredRule, rateMinRule, rateMaxRule});
        validator.setErrorListener(new FormErrorListener() {
            @Override
            public void onError(FormField failedRule, String message) {
                ToastUtils.makeText(SetMchRateActivity.this, message, false).show();
            }
        });
    }

    @Override
    public void onMerchantAdded() {
        ToastUtils.makeText(this, "商户添加成功", true).show();
        ViewManager.getInstance().finishActivities(2);
    }

    @Override
    public void onCodeSent() {
            ToastUtils.makeText(this, "验证码已发送", true).show();
            // The countdown starts only after a send is reported, so a failed send leaves the
            // button ready to tap again.
            btnSetrateVerify.startCountdown();
    }

    @Override
    public Map getMap() {
        // The request map holds the merchant's fields, including those copied in on commit, plus
        // the entered code under "inputCode".
        Map params = RequestParams.toMap(merchant);
        params.put("inputCode", etSetrateVerify.getText().toString().trim());
        return params;
    }

    @Override
    public void onCodeFailed() {
        ToastUtils.makeText(this, "验证码获取失败", false).show();
    }

    @Override
    public void onAddFailed() {
        ToastUtils.makeText(this, "商户添加失败", false).show();
    }

    @Override
    public String getPhone() {
        return tvSetratePhone.getText().toString().trim();
    }

    public void onBtnSetrateVerifyClicked() {
        String phone = tvSetratePhone.getText().toString().trim();
        // An empty phone is caught here with a toast before any code request, because the
        // validator runs only on commit.
        if (phone == null || "".equals(phone)) {
            ToastUtils.makeText(this, "请输入手机号", false).show();
        } else {
            presenter.sendCode();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_mch_rate);
        // merchant is injected here and must be set before commit writes into it.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        StatusBarHelper helper = StatusBarHelper.forActivity(this);
        helper.setBackgroundRes(R.drawable.head_bg);
        helper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initHead();
        initPresenter();
    }

    public void onTvSetrateCommitClicked() {
        // Rebuilding the validator on every tap rebinds the rules to the current fields each time.
        initValidator();
        if (validator.validate()) {
            // Form values are copied into merchant only after validation passes. addMerchant then
            // sends them through getMap().
            merchant.setContactName(tvSetrateContacts.getText().toString().trim());
            merchant.setContactMobile(tvSetratePhone.getText().toString().trim());
            String r = tvSetrateRate.getText().toString().trim();
            // The share rate is stored as the trimmed text, not as a parsed number.
            merchant.setShareScale(r);
            presenter.addMerchant();
        }
    }
}
