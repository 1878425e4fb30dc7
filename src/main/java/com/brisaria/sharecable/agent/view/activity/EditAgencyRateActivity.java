/*
 * This screen lets the user edit one agent's profit-share rate. onCreate injects agentId from the
 * route extras, binds the views, styles the status bar, puts a DecimalInputFilter on the rate
 * field and creates the presenter. onStart asks the presenter to load the agent. The presenter is
 * given this activity as its AgentEditView, so it can read getAgentId and getShareRate. It reports
 * back through showAgent, onAgentLoadFailed, onSubmitSuccess or onSubmitFailed. A tap on the
 * commit view reaches tvEditrateCommit through the ButterKnife binding and starts the submit.
 */
package com.brisaria.sharecable.agent.view.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.module.presenter.EditAgencyRatePresenter;
import com.brisaria.sharecable.agent.model.bean.Agent;
import com.brisaria.sharecable.agent.view.activity.contract.AgentEditView;
import com.brisaria.sharecable.support.toast.ToastUtils;
import com.brisaria.sharecable.util.DecimalInputFilter;
import com.brisaria.sharecable.util.MoneyFormatter;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.widget.HeadView;

@Route(path = "/sharecable/editagencyrate")
public class EditAgencyRateActivity extends BaseActivity implements AgentEditView {
    private EditAgencyRatePresenter presenter;

    HeadView headEditrate;
    TextView tvEditrateContacts;
    TextView tvEditratePhone;
    EditText tvEditrateRate;

    /**
     * Set during onCreate from the "agentId" extra. It stays 0 when the extra is absent.
     */
    @Autowired(name = "agentId")
    protected int agentId;



    private void initPresenter() {
        presenter = new EditAgencyRatePresenter(this);
    }

    private void initViews() {
        headEditrate.setLeftClickListener(v -> finish()).refresh();

        DecimalInputFilter filter = new DecimalInputFilter(this);
        filter.setDigits(0, false);
        tvEditrateRate.setFilters(new InputFilter[]{filter});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_rate);
        // Injection runs before the presenter is created and before onStart, so agentId is set by
        // the time the first load reads getAgentId.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.simple_mask);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);

        initViews();
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs each time the screen becomes visible, so the agent is requested again after
        // returning from the background. Its result may overwrite a rate the user has typed but
        // not submitted.
        presenter.loadAgent();
    }

    public void tvEditrateCommit() {
        presenter.submitRate();
    }

    @Override
    public String getAgentId() {
        // The id is sent as a decimal string, so 42 becomes "42".
        return agentId + "";
    }

    @Override
    public void showAgent(Agent agent) {
        tvEditrateContacts.setText(agent.getAgentName());
        tvEditratePhone.setText(agent.getAgentMobile());
        // Puts the current rate into the editable field, so the user starts from the stored value.
        tvEditrateRate.setText(MoneyFormatter.formatDecimal(agent.getShareScale()));
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.makeText(this, "分润修改成功", true)
                .show();
        // The screen closes only on success. After a failure it stays open, so the user can
        // correct the rate and retry.
        finish();
    }

    @Override
    public void onSubmitFailed() {
        ToastUtils.makeText(this, "分润修改失败", false)
                .show();
    }

    @Override
    public void onAgentLoadFailed() {

    }

    @Override
    public String getShareRate() {
        // Surrounding spaces are removed, so " 30 " gives "30". No other check is made here.
        return tvEditrateRate.getText().toString().trim();
    }

}
