package com.brisaria.sharecable.agent.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import c.b.b.a.b_2;
import c.b.b.a.d_2;
import c.b.b.a.i_2;
import c.b.b.a.m;
import c.b.b.a.o;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.h_2;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.agency.presenter.AgentPresenter;
import com.brisaria.sharecable.agent.view.activity.contract.AgentDetailView;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.common.widget.TimeButton;
import com.brisaria.sharecable.core.toast.ToastUtils;
import com.brisaria.sharecable.util.StatusBarHelper;

/**
 * Opened only through this router path. Callers must navigate with exactly this string.
 */
@Route(path = "/sharecable/addagent")
public class AddAgentActivity extends BaseActivity implements AgentDetailView {
    HeadView headAddagent;
    EditText etAddagentName;
    EditText etAddagentPhone;
    EditText etAddagentVerify;
    TimeButton btnAddagentVerify;
    EditText etAddagentRate;
    TextView tvAddagentCommit;

    private AgentPresenter presenter;
    private b_2 formValidator;
    private b_2 phoneValidator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_agent);
        // ButterKnife.a(this) looks views up in the inflated layout, so it must follow
        // setContentView. Every view field stays null until it runs.
        ButterKnife.a(this);
        StatusBarHelper barHelper = StatusBarHelper.forActivity(this);
        barHelper.setBackgroundRes(R.drawable.bg_status_bar);
        barHelper.applyStatusBar();
        h_2.a(this);
        // This needs headAddagent, so it runs after binding.
        initHeadView();
        initPresenter();
    }

    /**
     * The activity is passed in as the presenter's view, so the getters below supply the form
     * input.
     */
    private void initPresenter() {
        presenter = new AgentPresenter(this);
    }

    private void initHeadView() {
        headAddagent.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddAgentActivity.this.finish();
            }
        }).refresh();
    }

    /**
     * This is rebuilt on every commit click. The error callback toasts whatever message the
     * validator hands it.
     */
    private void initAddAgentValidators() {
        formValidator = new b_2();
        // o.b() gives a required-field rule, o.a() a phone-number format rule
        m nameRule = o.b();
        nameRule.a("请输入姓名");
        formValidator.a(etAddagentName, new m[]{nameRule});
        m phoneRequiredRule = o.b();
        phoneRequiredRule.a("登录手机号不能为空");
        m phoneFormatRule = o.a();
        phoneFormatRule.a("请输入正确的手机号");
        // Both rules sit on the phone field, with the required rule listed first.
        formValidator.a(etAddagentPhone, new m[]{phoneRequiredRule, phoneFormatRule});
        m verifyRule = o.b();
        verifyRule.a("请输入验证码");
        formValidator.a(etAddagentVerify, new m[]{verifyRule});
        m rateRule = o.b();
        rateRule.a("请输入分润比例");
        formValidator.a(etAddagentRate, new m[]{rateRule});
        formValidator.a_6(new i_2() {
            @Override
            public void a(d_2 error, String message) {
                ToastUtils.create(AddAgentActivity.this, message, false).show();
            }
        });
    }

    /**
     * Checks only the phone, so a code can be requested before the other fields are filled.
     */
    private void initPhoneValidator() {
        phoneValidator = new b_2();
        m phoneRequiredRule = o.b();
        phoneRequiredRule.a("登录手机号不能为空");
        m phoneFormatRule = o.a();
        phoneFormatRule.a("请输入正确的手机号");
        phoneValidator.a(etAddagentPhone, new m[]{phoneRequiredRule, phoneFormatRule});
        phoneValidator.a_6(new i_2() {
            @Override
            public void a(d_2 error, String message) {
                ToastUtils.create(AddAgentActivity.this, message, false).show();
            }
        });
    }

    @Override
    public String getPhone() {
        // Trimmed, so leading and trailing spaces never reach the presenter.
        return etAddagentPhone.getText().toString().trim();
    }

    @Override
    public String getAgentName() {
        return etAddagentName.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        return etAddagentVerify.getText().toString();
    }

    @Override
    public String getShareRate() {
        return etAddagentRate.getText().toString().trim();
    }

    @Override
    public void onSaveSuccess() {
        // 验证码获取失败
        ToastUtils.create(AddAgentActivity.this, "验证码获取失败", false).show();
    }

    @Override
    public void onRetry() {
        // 添加失败
        ToastUtils.create(AddAgentActivity.this, "添加失败", false).show();
    }

    @Override
    public void showLoading() {
        // 添加成功
        ToastUtils.create(AddAgentActivity.this, "添加成功", true).show();
    }

    @Override
    public void hideLoading() {
        // 验证码已发送
        ToastUtils.create(AddAgentActivity.this, "验证码已发送", true).show();
        btnAddagentVerify.startCountdown();
    }

    /**
     * addAgent runs only when formValidator.a() returns true. Otherwise nothing is sent.
     */
    public void onTvAddagentCommitClicked() {
        initAddAgentValidators();
        if (formValidator.a()) {
            presenter.addAgent();
        }
    }

    /**
     * sendVerifyCode runs only when the phone passes phoneValidator alone.
     */
    public void onBtnAddagentVerifyClicked() {
        initPhoneValidator();
        if (phoneValidator.a()) {
            presenter.sendVerifyCode();
        }
    }
}
