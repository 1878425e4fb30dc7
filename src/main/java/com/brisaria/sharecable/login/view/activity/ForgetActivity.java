/*
 * Resets a forgotten password from a phone number, an SMS code and a new password typed twice.
 * ForgetActivity_ViewBinding wires the two buttons to onBtnForgetVerifyClicked and
 * onBtnForgetClicked. Each handler builds a fresh FormValidator, and only if every bound rule
 * passes does it call the presenter: sendCode for the code, resetPassword for the reset. The
 * presenter reads input back through getPhone, getSmsCode and getPassword and answers through the
 * show* callbacks. Those handlers use the presenter, so they depend on onCreate having run first;
 * every validation message is shown as a toast.
 */
package com.brisaria.sharecable.login.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.forms.validation.core.FormErrorListener;
import com.forms.validation.core.FormField;
import com.forms.validation.core.FormRule;
import com.forms.validation.core.FormValidator;
import com.forms.validation.core.LengthRules;
import com.forms.validation.core.RuleFactory;
import com.forms.validation.core.ValueProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.login.presenter.ForgotPasswordPresenter;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.common.widget.TimeButton;
import com.brisaria.sharecable.login.view.activity.contract.ForgotPasswordView;
import com.brisaria.sharecable.support.toast.ToastUtils;
import com.brisaria.sharecable.util.StatusBarHelper;

/**
 * ARouter registers this screen under this path, and LoginActivity.tvLoginForget opens it by the
 * same string.
 */
@Route(path = "/sharecable/forget")
public class ForgetActivity extends BaseActivity implements ForgotPasswordView {
    //验证器
    private FormValidator formValidator;
    /**
     * Checks only the phone field, so a code can be requested before the rest of the form is
     * filled; formValidator covers the whole form.
     */
    private FormValidator verifyValidator;
    //界面控件
    HeadView headForget;
    /**
     * The view fields have no access modifier so ForgetActivity_ViewBinding, in the same package,
     * can assign them in its constructor and null them in unbind.
     */
    EditText etForgetPhone;
    EditText etForgetVerify;
    TimeButton btnForgetVerify;
    EditText etForgetNowpassword;
    EditText etForgetConfpassword;

    private ForgotPasswordPresenter presenter;

    private void initPresenter() {
        presenter = new ForgotPasswordPresenter(this);
    }

    /**
     * 初始化 头部
     */
    private void initHeadView() {
        // The left header action closes the screen without sending anything; refresh() is chained
        // onto what the setter returns.
        headForget.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).refresh();
    }

    /**
     * 初始化 忘记密码 页面验证
     */
    private void initForgetValidator() {
        //验证 手机号/验证码/密码
        formValidator = new FormValidator();
        // Both phone rules are bound in one call, the required rule ahead of the format rule, each
        // with its own message.
        FormRule phoneRequiredRule = RuleFactory.requiredRule();
        phoneRequiredRule.setMessage("登录手机号不能为空");
        FormRule phoneFormatRule = RuleFactory.phoneRule();
        phoneFormatRule.setMessage("请输入正确的手机号");
        formValidator.bind(etForgetPhone, phoneRequiredRule, phoneFormatRule);
        FormRule verifyRequiredRule = RuleFactory.requiredRule();
        verifyRequiredRule.setMessage("请输入验证码");
        formValidator.bind(etForgetVerify, verifyRequiredRule);
        // The new password must have a length between 6 and 18, so a 5-character entry fails and a
        // 10-character one passes.
        FormRule nowPasswordRule = LengthRules.range(6L, 18L);
        nowPasswordRule.setMessage("请输入正确的密码");
        formValidator.bind(etForgetNowpassword, nowPasswordRule);
        // The confirmation field gets its own length rule here and a second, separate sameness
        // rule below.
        FormRule confPasswordRule = LengthRules.range(6L, 18L);
        confPasswordRule.setMessage("请输入正确的密码");
        formValidator.bind(etForgetConfpassword, confPasswordRule);
        // The ValueProvider reads the new-password field when validation runs, not when the rule
        // is bound, so the comparison uses whatever is typed at that moment.
        FormRule samePasswordRule = LengthRules.sameAs(new ValueProvider<String>() {
            @Override
            public String getValue() {
                return etForgetNowpassword.getText().toString();
            }
        });
        samePasswordRule.setMessage("两次密码不一致");
        formValidator.bind(etForgetConfpassword, samePasswordRule);
        //错误通知
        formValidator.setErrorListener(new FormErrorListener() {
            @Override
            public void onError(FormField field, String error) {
                // Every validation error becomes a toast with the false flag, the same flag the
                // failure callbacks below use.
                ToastUtils.makeText(ForgetActivity.this, error, false).show();
            }
        });

    }

    /**
     * 初始化 验证
     */
    private void initVerifyValidator() {
        // 验证 手机号
        verifyValidator = new FormValidator();
        FormRule phoneRequiredRule = RuleFactory.requiredRule();
        phoneRequiredRule.setMessage("登录手机号不能为空");
        FormRule phoneFormatRule = RuleFactory.phoneRule();
        phoneFormatRule.setMessage("请输入正确的手机号");
        verifyValidator.bind(etForgetPhone, phoneRequiredRule, phoneFormatRule);
        //验证 错误通知
        verifyValidator.setErrorListener(new FormErrorListener() {
            @Override
            public void onError(FormField field, String error) {
                ToastUtils.makeText(ForgetActivity.this, error, false).show();
            }
        });
    }

    /**
     * 忘记密码 点击事件
     */
    public void onBtnForgetClicked() {
        //隐藏键盘
        hideKeyboard();
        // A new validator replaces the old one on every click, so the rules are bound again each
        // time before validating.
        initForgetValidator();
        // A failed rule returns here, before the presenter is called; the bound error listener is
        // what shows the message.
        if (!formValidator.validate()) {
            // 验证失败
            return;
        }
        //请求忘记密码 方法
        presenter.resetPassword();
    }

    /**
     * 获取验证码 点击事件
     */
    public void onBtnForgetVerifyClicked() {
        // 验证 手机号
        initVerifyValidator();
        // Only the phone number is checked before a code is requested; the code and password
        // fields may still be empty.
        if (!verifyValidator.validate()) {
            // 验证失败
            return;
        }
        // 请求 手机验证码
        presenter.sendCode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because the binding looks each view
        // up by id in it.
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);

        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        // The status bar background is set before applyStatusBar is called.
        statusBarHelper.setBackgroundRes(R.drawable.shape_login_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        //初始化 头部
        initHeadView();

        // Created last; the click handlers call this presenter.
        initPresenter();
    }

    @Override
    public String getPassword() {
        // Only the first password field is exposed to the presenter; the confirmation field takes
        // part in validation alone.
        return etForgetNowpassword.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return etForgetPhone.getText().toString().trim();
    }

    @Override
    public String getSmsCode() {
        return etForgetVerify.getText().toString().trim();
    }

    @Override
    public void showResetFailed() {
        ToastUtils.makeText(this, "密码修改失败", false).show();
    }

    @Override
    public void showCodeSent() {
        // 获取验证码成功，开始倒计时
        ToastUtils.makeText(this, "验证码已发送", true).show();
        // The countdown starts only once the presenter reports that the code was sent, not when
        // the button is clicked.
        btnForgetVerify.startCountdown();
    }

    @Override
    public void showCodeFailed() {
        ToastUtils.makeText(this, "获取验证码失败", false).show();
    }

    @Override
    public void showResetSuccess() {
        ToastUtils.makeText(this, "密码修改成功", true).show();
        // Closes the screen after a successful reset.
        finish();
    }

    /**
     * 隐藏输入法
     */
    protected void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor view, and in that case there is
        // no keyboard token to hide.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
