/*
 * Logs in either with an account and password (loginType "1") or with a phone number and SMS code
 * (loginType "2"). loginType decides which panel is visible, which two fields enable the login
 * button, which rules the validator binds, and what getLoginType reports to the presenter.
 * onCreate restores the last mode and identifier from AppInfoStore. A login click hides the
 * keyboard, validates the fields for the current mode and calls presenter.login; a code click
 * validates only the phone and calls presenter.sendTelCode.
 */
package com.brisaria.sharecable.login.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.forms.validation.core.FormErrorListener;
import com.forms.validation.core.FormField;
import com.forms.validation.core.FormRule;
import com.forms.validation.core.FormValidator;
import com.forms.validation.core.LengthRules;
import com.forms.validation.core.RuleFactory;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.login.presenter.LoginPresenter;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.bean.AppInfo;
import com.brisaria.sharecable.common.widget.TimeButton;
import com.brisaria.sharecable.login.view.activity.contract.LoginAccountView;
import com.brisaria.sharecable.support.toast.ToastUtils;
import com.brisaria.sharecable.util.AppInfoStore;
import com.brisaria.sharecable.util.DeviceIdHelper;
import com.brisaria.sharecable.util.StatusBarHelper;

/**
 * Registered with ARouter under this path.
 */
@Route(path = "/sharecable/login")
public class LoginActivity extends BaseActivity implements LoginAccountView {
    //登录类型 帐号密码/验证码
    private String loginType;
    //Presenter
    private LoginPresenter presenter;
    //验证器
    private FormValidator formValidator;
    /**
     * Checks only the phone field before a code is requested; formValidator is rebuilt for the
     * active mode on each login click.
     */
    private FormValidator verifyValidator;
    //界面控件
    LinearLayout llLoginTypeAccount;
    /**
     * The view fields have no access modifier so view binding in the same package can assign them.
     */
    LinearLayout llLoginTypeVerifies;
    LinearLayout llLoginTypeVerifiesBtn;
    EditText etLoginAccountNum;
    EditText etLoginAccountPassword;
    EditText etLoginVerifiesPhone;
    EditText etLoginVerifiesCode;
    Button tvLogin;
    TextView tvLoginAccountSwitch;
    TextView tvLoginVerifiesSwitch;
    TimeButton btnLoginVerifiesCode;
    TextView tvLoginForget;

    /**
     * TextWatcher
     */
    class LoginTextWatcher implements TextWatcher {
        /**
         * Runs before the edit is applied, so it sees the old text; the afterTextChanged call
         * below is what leaves the button matching the new text.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            updateLoginButton();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //更新 登录按钮状态
            updateLoginButton();
        }
    }

    /**
     * 刚进入 登录页面 获取缓存中的登录信息
     */
    private void restoreLoginInfo() {
        // 添加 输入监听，若有输入，登录按钮可点击
        addInputWatchers();
        // 从缓存中获取登录信息
        AppInfo appInfo = AppInfoStore.get("appInfo");
        // The watchers are added above, before any setText, so prefilling a field also updates the
        // login button. A null cache means nothing was stored, and the screen falls back to
        // account mode.
        if (appInfo != null) {
            // Only "1" selects account mode; any other stored type, such as "2", opens phone mode
            // and prefills the saved phone number.
            if ("1".equals(appInfo.getLoginType())) {
                // 设置登录方式
                switchToAccountLogin();
                //设置显示登录帐号
                etLoginAccountNum.setText(appInfo.getAccount());
            } else {
                //设置登录方式
                switchToVerifyLogin();
                //设置显示登录手机号
                etLoginVerifiesPhone.setText(appInfo.getTel());
            }
        } else {
            //默认 用户名和密码登录
            switchToAccountLogin();
        }
    }

    /**
     * 初始化登录时 输入框验证
     */
    private void setupLoginValidator() {
        //验证 登录 --> 帐号和密码
        formValidator = new FormValidator();
        // Which rules get bound depends on loginType at click time. After switching modes, only
        // the fields that are visible are validated.
        if ("1".equals(loginType)) {
            FormRule accountRequiredRule = RuleFactory.requiredRule();
            accountRequiredRule.setMessage("请输入账号");
            formValidator.bind(etLoginAccountNum, accountRequiredRule);
            // Account mode checks only the password length (6 to 18) and that the account is not
            // empty; no format rule applies to the account.
            FormRule passwordRule = LengthRules.range(6L, 18L);
            passwordRule.setMessage("请输入正确的密码");
            formValidator.bind(etLoginAccountPassword, passwordRule);
        } else {
            //验证 登录 --> 手机号和验证码
            FormRule phoneRequiredRule = RuleFactory.requiredRule();
            phoneRequiredRule.setMessage("登录手机号不能为空");
            FormRule phoneFormatRule = RuleFactory.phoneRule();
            phoneFormatRule.setMessage("请输入正确的手机号");
            formValidator.bind(etLoginVerifiesPhone, phoneRequiredRule, phoneFormatRule);
            FormRule codeRequiredRule = RuleFactory.requiredRule();
            codeRequiredRule.setMessage("请输入验证码");
            formValidator.bind(etLoginVerifiesCode, codeRequiredRule);
        }
        formValidator.setErrorListener(new FormErrorListener() {
            @Override
            public void onError(FormField field, String error) {
                ToastUtils.makeText(LoginActivity.this, error, false).show();
            }
        });
    }

    /**
     * 输入框 输入监听事件，有输入则 登录按钮 可点击
     */
    private void addInputWatchers() {
        // All four fields are watched whatever the mode, because updateLoginButton itself decides
        // which pair matters. In mode "2", typing in the account field re-runs the check, but only
        // the phone and code decide the result.
        etLoginAccountNum.addTextChangedListener(new LoginTextWatcher());
        etLoginAccountPassword.addTextChangedListener(new LoginTextWatcher());
        etLoginVerifiesPhone.addTextChangedListener(new LoginTextWatcher());
        etLoginVerifiesCode.addTextChangedListener(new LoginTextWatcher());
    }

    /**
     * 更新登录按钮状态
     */
    private void updateLoginButton() {
        // 若 登录类型为 用户名和密码
        if ("1".equals(loginType)) {
            // 若 有文本框为空，按钮不可点击
            if (TextUtils.isEmpty(etLoginAccountNum.getText()) || TextUtils.isEmpty(etLoginAccountPassword.getText())) {
                // For example, in mode "1" with account "abc" and an empty password, the button is
                // disabled.
                tvLogin.setEnabled(false);
            } else {
                // 否则可点击
                tvLogin.setEnabled(true);
            }
        } else if (TextUtils.isEmpty(etLoginVerifiesPhone.getText()) || TextUtils.isEmpty(etLoginVerifiesCode.getText())) {
            // 手机号或验证码为空 按钮不可点击
            tvLogin.setEnabled(false);

        } else {
            // 手机号和验证码 按钮可点击
            tvLogin.setEnabled(true);
        }
    }

    /**
     * 切换登录方式 帐号和密码登录
     */
    private void switchToAccountLogin() {
        // loginType is set before updateLoginButton so that the button state is computed for the
        // new mode's fields.
        loginType = "1";
        //设置登录按钮是状态
        updateLoginButton();
        //切换至 用户名和密码登录
        llLoginTypeVerifies.setVisibility(View.GONE);
        llLoginTypeAccount.setVisibility(View.VISIBLE);
        // 切换手机号和验证码登录 可见
        tvLoginAccountSwitch.setVisibility(View.GONE);
        llLoginTypeVerifiesBtn.setVisibility(View.VISIBLE);

    }

    /**
     * 切换登录方式 手机号和验证码登录
     */
    private void switchToVerifyLogin() {
        // Mirrors switchToAccountLogin: the phone panel is shown, and the two switch controls swap
        // visibility.
        loginType = "2";
        // 设置 登录按钮状态
        updateLoginButton();
        // 切换至 手机号和验证码登录
        llLoginTypeVerifies.setVisibility(View.VISIBLE);
        llLoginTypeAccount.setVisibility(View.GONE);
        //切换手机号和验证码登录不可见
        tvLoginAccountSwitch.setVisibility(View.VISIBLE);
        llLoginTypeVerifiesBtn.setVisibility(View.GONE);
    }

    /**
     * 初始化 获取验证码时 输入框验证
     */
    private void setupVerifyValidator() {
        // 验证 登录 --> 手机号
        verifyValidator = new FormValidator();
        // The same two phone rules and messages that the login validator uses in mode "2".
        FormRule phoneRequiredRule = RuleFactory.requiredRule();
        phoneRequiredRule.setMessage("登录手机号不能为空");
        FormRule phoneFormatRule = RuleFactory.phoneRule();
        phoneFormatRule.setMessage("请输入正确的手机号");
        verifyValidator.bind(etLoginVerifiesPhone, phoneRequiredRule, phoneFormatRule);
        verifyValidator.setErrorListener(new FormErrorListener() {
            @Override
            public void onError(FormField field, String error) {
                ToastUtils.makeText(LoginActivity.this, error, false).show();
            }
        });
    }


    private void initPresenter() {
        presenter = new LoginPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The layout must be inflated first, because the binding looks each view up by id in it.
        ButterKnife.bind(this);
        // 美化状态栏
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // 恢复缓存中的登录信息
        restoreLoginInfo();

        // Created after restoreLoginInfo, which does not use the presenter; the click handlers do.
        initPresenter();

    }

    @Override
    public String getAccount() {
        // The account, phone and code are trimmed. getPassword below returns the text as typed, so
        // surrounding spaces stay part of the password.
        return etLoginAccountNum.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return etLoginVerifiesPhone.getText().toString().trim();
    }

    @Override
    public String getLoginType() {
        // Always "1" or "2" once restoreLoginInfo has run in onCreate.
        return loginType;
    }

    @Override
    public String getMobileSerialNum() {
        // 拿到设备id
        return DeviceIdHelper.getDeviceId(this);
    }

    @Override
    public String getCaptcha() {
        return etLoginVerifiesCode.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return etLoginAccountPassword.getText().toString();
    }

    @Override
    public void showCodeSent() {
        // 获取验证码成功，开始倒计时
        ToastUtils.makeText(this, "验证码已发送", true).show();
        // The countdown starts only after the presenter reports that the code was sent.
        btnLoginVerifiesCode.startCountdown();
    }

    @Override
    public void showLoginFailed() {
        ToastUtils.makeText(this, "登录失败", false).show();
    }

    @Override
    public void showCodeFailed() {
        ToastUtils.makeText(this, "获取验证码失败", false).show();
    }

    /**
     * Shows a toast and routes to "/sharecable/main"; this activity is not finished here.
     */
    @Override
    public void navigateToMain() {
        // 登录成功
        ToastUtils.makeText(this, "登录成功", true).show();
        // 跳转到首页
        ARouter.getInstance().build("/sharecable/main").navigation();
    }

    /**
     * 登录 点击事件
     */
    public void tvLogin() {
        //隐藏键盘
        hideKeyboard();
        //验证
        setupLoginValidator();
        // A failed rule returns before presenter.login; the bound error listener reports which
        // one.
        if (!formValidator.validate()) {
            // 验证失败
            return;
        }
        //登录 方法
        presenter.login();
    }

    /**
     * Switches to phone-and-code mode ("2") and rechecks the button against the phone and code
     * fields.
     */
    public void tvLoginAccountSwitch() {
        switchToVerifyLogin();
    }

    /**
     * Switches to account mode ("1") and rechecks the button against the account and password
     * fields.
     */
    public void tvLoginVerifiesSwitch() {
        switchToAccountLogin();
    }

    /**
     * This path matches ForgetActivity's route. greenChannel skips ARouter's interceptors for this
     * navigation.
     */
    public void tvLoginForget() {
        // 跳转至忘记密码
        ARouter.getInstance().build("/sharecable/forget").greenChannel().navigation();
    }

    /**
     * 获取验证码 点击事件
     */
    public void btnLoginVerifiesCode() {
        // Unlike the login click, this one does not hide the keyboard before validating.
        setupVerifyValidator();
        if (!verifyValidator.validate()) {
            // 验证 失败
            return;
        }
        presenter.sendTelCode();
    }

    /**
     * 隐藏输入法
     */
    protected void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView can return null before the window has a decor view; then there is nothing
        // to hide.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
