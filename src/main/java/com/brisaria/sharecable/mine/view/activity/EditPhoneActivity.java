/*
 * Screen for moving the account to a new phone number: the user enters the new number, requests a
 * verification code, then submits both. The BasicDataPresenter is given this activity and can read
 * the trimmed inputs through getPhone and getCode. It reports back through the show callbacks,
 * which toast the outcome and, once a code is sent, start the button's countdown. The verify tap
 * checks only that a number was entered, while the submit tap runs the form validator first.
 */
package com.brisaria.sharecable.mine.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.forms.validation.core.FormValidator;
import com.forms.validation.core.FormField;
import com.forms.validation.core.FormErrorListener;
import com.forms.validation.core.FormRule;
import com.forms.validation.core.RuleFactory;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.mine.presenter.BasicDataPresenter;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.common.widget.TimeButton;
import com.brisaria.sharecable.support.toast.ToastUtils;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.mine.view.activity.contract.EditPhoneView;

/**
 * description:改绑手机页面
 */

@Route(path = "/sharecable/editphone")
public class EditPhoneActivity extends BaseActivity implements EditPhoneView {

    @BindView(R.id.head_editphone)
    HeadView headEditphone;
    @BindView(R.id.et_editphone_phone)
    EditText etEditphonePhone;
    @BindView(R.id.et_editphone_verify)
    EditText etEditphoneVerify;
    @BindView(R.id.btn_editphone_verify)
    TimeButton btnEditphoneVerify;

    /**
     * Created in onCreate and used by both click handlers, which therefore rely on onCreate having
     * run.
     */
    private BasicDataPresenter presenter;
    /**
     * Stays null until the first submit tap, because initValidator is only called from
     * onBtnEditphoneClicked.
     */
    private FormValidator validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_phone);
        // Must follow setContentView: the generated binding looks up each required view in the
        // inflated layout and throws if one is absent.
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.blue_gradient);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initHeadView();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new BasicDataPresenter(this);
    }

    private void initHeadView() {
        headEditphone.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).refresh();
    }

    /**
     * Both inputs only have to be non-empty here; no format or length rule is applied to the new
     * number.
     */
    private void initValidator() {
        validator = new FormValidator();

        FormRule phoneRule = RuleFactory.requiredRule();
        phoneRule.setMessage("请输入新手机号");
        validator.bind(etEditphonePhone, new FormRule[]{phoneRule});

        FormRule verifyRule = RuleFactory.requiredRule();
        verifyRule.setMessage("请输入验证码");
        validator.bind(etEditphoneVerify, new FormRule[]{verifyRule});

        // Any rule failure the validator reports is shown as a short toast with that rule's
        // message.
        validator.setErrorListener(new FormErrorListener() {
            @Override
            public void onError(FormField formErr, String errorMessage) {
                ToastUtils.makeText(EditPhoneActivity.this,errorMessage,false).show();
            }
        });
    }

    @Override
    public void showUpdateSuccess() {
        ToastUtils.makeText(EditPhoneActivity.this,"修改成功",true).show();
    }

    @Override
    public void showUpdateFailed() {
        ToastUtils.makeText(EditPhoneActivity.this,"修改失败",true).show();
    }

    @Override
    public void showCodeSent() {
        ToastUtils.makeText(EditPhoneActivity.this,"验证码已发送",true).show();
        // The countdown starts only after the presenter reports the code as sent, so a failed
        // request leaves the button without one.
        btnEditphoneVerify.startCountdown();
    }

    @Override
    public void showCodeFailed() {
        ToastUtils.makeText(EditPhoneActivity.this,"验证码获取失败",false).show();
    }

    @Override
    public String getPhone() {
        // Trimmed, so " abc " becomes "abc" and an all-blank entry becomes the empty string.
        return etEditphonePhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etEditphoneVerify.getText().toString().trim();
    }

    /**
     * Each tap replaces the previous validator. The presenter is called only when validator.validate()
     * returns true.
     */
    @OnClick(R.id.btn_editphone_edit)
    public void onBtnEditphoneClicked() {
        initValidator();
        if (validator.validate()){
            presenter.submitBasicData();
        }
    }

    @OnClick(R.id.btn_editphone_verify)
    public void onBtnEditphoneVerifyClicked() {
        // getPhone trims, so only an empty or all-blank phone is blocked here. No other check runs
        // before the code request.
        if (getPhone()==null||"".equals(getPhone())){
            ToastUtils.makeText(EditPhoneActivity.this,"请输入新手机号",false).show();
        }else {
            presenter.sendBasicDataCode();
        }
    }
}
