/*
 * Lets the user add an agent by entering a name, login phone, verification code and share ratio.
 * onCreate binds the views, styles the status bar, wires the back button and creates an
 * AgentPresenter with this activity as its AgentDetailView. Tapping the verify button checks only
 * the phone before presenter.sendVerifyCode(), and tapping commit checks all four fields before
 * presenter.addAgent(). The getters expose the inputs through the AgentDetailView contract, and
 * the on* callbacks report results as toasts.
 */
package com.brisaria.sharecable.agent.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.forms.validation.core.FormValidator;
import com.forms.validation.core.FormField;
import com.forms.validation.core.FormErrorListener;
import com.forms.validation.core.FormRule;
import com.forms.validation.core.RuleFactory;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.agency.presenter.AgentPresenter;
import com.brisaria.sharecable.agent.view.activity.contract.AgentDetailView;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.common.widget.TimeButton;
import com.brisaria.sharecable.support.toast.ToastUtils;
import com.brisaria.sharecable.util.StatusBarHelper;

@Route(path = "/sharecable/addagent")
public class AddAgentActivity extends BaseActivity implements AgentDetailView {
    /**
     * Package-private rather than private because AddAgentActivity_ViewBinding assigns these view
     * fields directly.
     */
    HeadView headAddagent;
    EditText etAddagentName;
    EditText etAddagentPhone;
    EditText etAddagentVerify;
    TimeButton btnAddagentVerify;
    EditText etAddagentRate;
    TextView tvAddagentCommit;

    /**
     * Created in onCreate, so both click handlers depend on onCreate having run first.
     */
    private AgentPresenter presenter;
    /**
     * Both validators are rebuilt on every click rather than once, so each validate() call runs
     * against a fresh FormValidator bound to the current EditText fields.
     */
    private FormValidator formValidator;
    private FormValidator phoneValidator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_agent);
        // ButterKnife.bind(this) looks views up in the inflated layout, so it must follow
        // setContentView. Every view field stays null until it runs.
        ButterKnife.bind(this);
        StatusBarHelper barHelper = StatusBarHelper.forActivity(this);
        barHelper.setBackgroundRes(R.drawable.bg_status_bar);
        barHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initHeadView();
        initPresenter();
    }

    private void initPresenter() {
        // The activity passes itself, so the presenter reaches the inputs and callbacks through
        // AgentDetailView.
        presenter = new AgentPresenter(this);
    }

    private void initHeadView() {
        // The left button closes the screen; refresh() is called on what setLeftClickListener
        // returns, after the listener is set.
        headAddagent.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddAgentActivity.this.finish();
            }
        }).refresh();
    }

    private void initAddAgentValidators() {
        formValidator = new FormValidator();
        // requiredRule() gives a required-field rule, phoneRule() a phone-number format rule
        FormRule nameRule = RuleFactory.requiredRule();
        nameRule.setMessage("请输入姓名");
        formValidator.bind(etAddagentName, new FormRule[]{nameRule});
        FormRule phoneRequiredRule = RuleFactory.requiredRule();
        phoneRequiredRule.setMessage("登录手机号不能为空");
        FormRule phoneFormatRule = RuleFactory.phoneRule();
        phoneFormatRule.setMessage("请输入正确的手机号");
        // The phone field carries two rules in this order: required, then phone format, each with
        // its own message.
        formValidator.bind(etAddagentPhone, new FormRule[]{phoneRequiredRule, phoneFormatRule});
        FormRule verifyRule = RuleFactory.requiredRule();
        verifyRule.setMessage("请输入验证码");
        formValidator.bind(etAddagentVerify, new FormRule[]{verifyRule});
        FormRule rateRule = RuleFactory.requiredRule();
        rateRule.setMessage("请输入分润比例");
        formValidator.bind(etAddagentRate, new FormRule[]{rateRule});
        // Each error the validator reports is shown as a toast carrying that rule's message.
        formValidator.setErrorListener(new FormErrorListener() {
            @Override
            public void onError(FormField error, String message) {
                ToastUtils.makeText(AddAgentActivity.this, message, false).show();
            }
        });
    }

    /**
     * Checks only the phone field with the same two rules as the full form, so a code can be
     * requested before the other fields are filled.
     */
    private void initPhoneValidator() {
        phoneValidator = new FormValidator();
        FormRule phoneRequiredRule = RuleFactory.requiredRule();
        phoneRequiredRule.setMessage("登录手机号不能为空");
        FormRule phoneFormatRule = RuleFactory.phoneRule();
        phoneFormatRule.setMessage("请输入正确的手机号");
        phoneValidator.bind(etAddagentPhone, new FormRule[]{phoneRequiredRule, phoneFormatRule});
        phoneValidator.setErrorListener(new FormErrorListener() {
            @Override
            public void onError(FormField error, String message) {
                ToastUtils.makeText(AddAgentActivity.this, message, false).show();
            }
        });
    }

    @Override
    public String getPhone() {
        // Name, phone and share rate are returned trimmed.
        return etAddagentPhone.getText().toString().trim();
    }

    @Override
    public String getAgentName() {
        return etAddagentName.getText().toString().trim();
    }

    @Override
    public String getVerifyCode() {
        // The verification code is returned as typed, without trimming.
        return etAddagentVerify.getText().toString();
    }

    @Override
    public String getShareRate() {
        return etAddagentRate.getText().toString().trim();
    }

    @Override
    public void onCodeFailed() {
        // 验证码获取失败
        ToastUtils.makeText(AddAgentActivity.this, "验证码获取失败", false).show();
    }

    @Override
    public void onAddFailed() {
        // 添加失败
        ToastUtils.makeText(AddAgentActivity.this, "添加失败", false).show();
    }

    /**
     * Only a toast is shown; the activity stays open after a successful add.
     */
    @Override
    public void onAgentAdded() {
        // 添加成功
        ToastUtils.makeText(AddAgentActivity.this, "添加成功", true).show();
    }

    @Override
    public void onCodeSent() {
        // 验证码已发送
        ToastUtils.makeText(AddAgentActivity.this, "验证码已发送", true).show();
        // The countdown starts only when the code is reported as sent, not on the tap itself, so
        // onCodeFailed starts no countdown.
        btnAddagentVerify.startCountdown();
    }

    /**
     * addAgent runs only when formValidator.validate() returns true. Otherwise nothing is sent.
     */
    public void onTvAddagentCommitClicked() {
        initAddAgentValidators();
        if (formValidator.validate()) {
            presenter.addAgent();
        }
    }

    public void onBtnAddagentVerifyClicked() {
        initPhoneValidator();
        // A failed check shows the phone rule's message and requests no code.
        if (phoneValidator.validate()) {
            presenter.sendVerifyCode();
        }
    }
}
