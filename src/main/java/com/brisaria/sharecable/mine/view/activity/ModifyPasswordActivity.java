/*
 * Screen for changing the password with a verification code, showing the account's mobile number
 * for reference. Two presenters take this activity as their view. BasicInfoPresenter fills in the
 * number through showBasicInfo and reloads it on every onStart. PasswordPresenter sends the code
 * and changes the password, and can read the trimmed inputs through getCode and getNewPassword.
 * Submission is gated by a validator over the code and both password fields, and on success the
 * screen leaves for the login route after ViewManager finishes the tracked activities.
 */
package com.brisaria.sharecable.mine.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.forms.validation.core.FormValidator;
import com.forms.validation.core.FormField;
import com.forms.validation.core.ValueProvider;
import com.forms.validation.core.FormErrorListener;
import com.forms.validation.core.FormRule;
import com.forms.validation.core.RuleFactory;
import com.forms.validation.core.LengthRules;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.mine.presenter.PasswordPresenter;
import com.brisaria.sharecable.basicinfo.presenter.BasicInfoPresenter;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.base.ViewManager;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.common.widget.TimeButton;
import com.brisaria.sharecable.support.toast.ToastUtils;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.main.model.bean.BasicInfo;
import com.brisaria.sharecable.main.view.activity.basicinfo.BasicInfoView;
import com.brisaria.sharecable.mine.view.activity.contract.ModifyPasswordView;

/**
 * description:修改密码页面
 */

@Route(path = "/sharecable/modify")
public class ModifyPasswordActivity extends BaseActivity implements ModifyPasswordView, BasicInfoView {

    @BindView(R.id.head_modify)
    HeadView headModify;
    @BindView(R.id.tv_modify_phone)
    TextView tvModifyPhone;
    @BindView(R.id.et_modify_verify)
    EditText etModifyVerify;
    @BindView(R.id.btn_modify_verify)
    TimeButton btnModifyVerify;
    @BindView(R.id.et_modify_newpassword)
    EditText etModifyNewpassword;
    @BindView(R.id.et_modify_confpassword)
    EditText etModifyConfpassword;

    private PasswordPresenter presenter;
    /**
     * Null until the first submit tap; initValidator replaces it on each tap.
     */
    private FormValidator validator;
    /**
     * Created in onCreate, which runs before onStart, so it exists whenever onStart calls
     * loadBasicInfo.
     */
    private BasicInfoPresenter basicInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.blue_gradient);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initHeadView();
        initPresenters();
    }

    private void initPresenters() {
        presenter = new PasswordPresenter(this);
        basicInfoPresenter = new BasicInfoPresenter(this);
    }

    private void initHeadView() {
        headModify.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).refresh();
    }

    private void initValidator() {
        validator = new FormValidator();

        FormRule verifyRule = RuleFactory.requiredRule();
        verifyRule.setMessage("请输入验证码");
        validator.bind(etModifyVerify, new FormRule[]{verifyRule});

        // New password length is bounded by 6 and 18; the same bounds are repeated for the
        // confirmation field below.
        FormRule newPasswordRule = LengthRules.range(6L, 18L);
        newPasswordRule.setMessage("请输入正确的密码");
        validator.bind(etModifyNewpassword, new FormRule[]{newPasswordRule});

        // The confirmation gets its own length rule, so it is checked for length by itself as well
        // as for equality.
        FormRule confPasswordRule = LengthRules.range(6L, 18L);
        confPasswordRule.setMessage("请输入正确的密码");
        validator.bind(etModifyConfpassword, new FormRule[]{confPasswordRule});

        // the confirmation must equal the new password
        FormRule sameRule = LengthRules.sameAs(
                new ValueProvider<String>() {
                    @Override
                    public String getValue() {
                        // Returns the new password untrimmed, while getNewPassword trims. Leading or
                        // trailing spaces therefore take part in this comparison but not in the
                        // value getNewPassword returns.
                        return etModifyNewpassword.getText().toString();
                    }
                }
        );
        sameRule.setMessage("两次密码不一致");
        // A second bind call for the confirmation field carries the equality rule. For example,
        // new "abcdef" and confirmation "abcdeg" both pass the length rules but fail this one with
        // the mismatch message.
        validator.bind(etModifyConfpassword, new FormRule[]{sameRule});


        // Each failure message the validator reports is shown as a short toast.
        validator.setErrorListener(new FormErrorListener() {
            @Override
            public void onError(FormField formErr, String errorMessage) {
                ToastUtils.makeText(ModifyPasswordActivity.this, errorMessage, false).show();
            }
        });
    }

    @Override
    public void showModifyFailed() {
        ToastUtils.makeText(ModifyPasswordActivity.this, "修改失败", false).show();
    }

    @Override
    public void showCodeSent() {
        ToastUtils.makeText(ModifyPasswordActivity.this, "验证码已发送", true).show();
        // The countdown starts only once the presenter reports the code as sent.
        btnModifyVerify.startCountdown();
    }

    @Override
    public void showCodeFailed() {
        ToastUtils.makeText(ModifyPasswordActivity.this, "验证码获取失败", false).show();
    }

    @Override
    public String getNewPassword() {
        return etModifyNewpassword.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etModifyVerify.getText().toString().trim();
    }

    @Override
    public void showModifySuccess() {
        ToastUtils.makeText(ModifyPasswordActivity.this, "修改成功", true).show();
        // The activities ViewManager tracks are finished before login opens, so back navigation
        // cannot return to this screen or the tracked screens before it.
        ViewManager.getInstance().finishAllActivity();
        ARouter.getInstance().build("/sharecable/login")
                .greenChannel().navigation();
    }

    /**
     * A new validator is built per tap. changePassword runs only when validator.validate() returns true.
     */
    @OnClick(R.id.btn_modify_modify)
    public void onBtnModifyClicked() {
        initValidator();
        if (validator.validate()) {
            presenter.changePassword();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each onStart, so the number is reloaded whenever the screen becomes visible
        // again, not just at creation.
        basicInfoPresenter.loadBasicInfo();
    }

    @OnClick(R.id.btn_modify_verify)
    public void onViewClicked() {
        // No local check runs before the code request; this screen has no phone input, only the
        // displayed number.
        presenter.sendPwdCode();
    }

    @Override
    public void showBasicInfo(BasicInfo info) {
        // Only the mobile number is used from the loaded info.
        tvModifyPhone.setText(info.getAgentMobile());
    }

    @Override
    public void clearInfo() {

    }
}
