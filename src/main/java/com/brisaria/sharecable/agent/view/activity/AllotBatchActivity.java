package com.brisaria.sharecable.agent.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.dialog.ConfirmDialog;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.util.StatusBarHelper;

/**
 * @name：AllotBatchActivity
 * @description：批量分配界面
 */
@Route(path = "/sharecable/allotbatch")
public class AllotBatchActivity extends BaseActivity {
    /**
     * Bound by AllotBatchActivity_ViewBinding. There is no ARouter inject here, so this screen
     * reads no route extras.
     */
    HeadView headAllotbatch;
    EditText etAllotbatchStart;
    EditText etAllotbatchEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allot_batch);
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.statusbar_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);

        initHeadView();
    }

    private void initHeadView() {
        // The left header button closes the screen.
        headAllotbatch.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).refresh();
    }

    /**
     * Shows the success dialog. Its button only dismisses the dialog, and the screen stays open.
     */
    public void onBtnAllotbatchClicked() {
        ConfirmDialog dialog = new ConfirmDialog(AllotBatchActivity.this, "分配成功", "可联系下级代理登录APP进行铺货", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
