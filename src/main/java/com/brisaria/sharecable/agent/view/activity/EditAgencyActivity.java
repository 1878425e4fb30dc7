/*
 * Menu screen for one sub-agent. Each of four rows opens another route (allot, recycle, record or
 * rate editing) and passes on the same "agentId" extra this screen received. The header's left
 * control closes the screen.
 */
package com.brisaria.sharecable.agent.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.util.StatusBarHelper;

/**
 * @name：EditAgencyActivity
 * @description：编辑代理界面
 */
@Route(path = "/sharecable/editagency")
public class EditAgencyActivity extends BaseActivity {

    /**
     * Set by ARouter's inject in onCreate. It stays 0 if the launching intent carried no
     * "agentId".
     */
    @Autowired(name = "agentId")
    protected int agentId;

    /**
     * Bound by EditAgencyActivity_ViewBinding, which also points each row's clicks at the matching
     * handler below.
     */
    LinearLayout llEditagencyAllot;
    LinearLayout llEditagencyRecycle;
    LinearLayout llEditagencyRecords;
    LinearLayout llEditagencyProfit;
    HeadView headEditagency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_agency);
        // Injection and binding come after setContentView and before initHeadView, which needs
        // headEditagency bound.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.statusbar_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);

        initHeadView();
    }

    private void initHeadView() {
        headEditagency.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).refresh();
    }

    public void onLlEditagencyAllotClicked() {
        // The allot route reaches AllotActivity, which reads this extra and passes it on again to
        // the batch screen.
        ARouter.getInstance().build("/sharecable/allot").withInt("agentId", agentId).navigation();
    }

    public void onLlEditagencyRecycleClicked() {
        ARouter.getInstance().build("/sharecable/recycle").withInt("agentId", agentId).navigation();
    }

    public void onLlEditagencyRecordsClicked() {
        ARouter.getInstance().build("/sharecable/record").withInt("agentId", agentId).navigation();
    }

    public void onLlEditagencyProfitClicked() {
        ARouter.getInstance().build("/sharecable/editagencyrate").withInt("agentId", agentId).navigation();
    }
}
