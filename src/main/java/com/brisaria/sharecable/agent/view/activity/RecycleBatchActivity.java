package com.brisaria.sharecable.agent.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.dialog.ConfirmDialog;
import com.brisaria.sharecable.common.widget.HeadView;

/**
 * <p>Title: RecycleBatchActivity</p>
 * <p>Description: 批量回收界面</p>
 */
@Route(path = "/sharecable/recyclebatch")
public class RecycleBatchActivity extends BaseActivity {

    HeadView headRecyclebatch;
    EditText etRecyclebatchStart;
    EditText etRecyclebatchEnd;

    /**
     * The header's left button closes the screen.
     */
    private void initHeader() {
        headRecyclebatch.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecycleBatchActivity.this.finish();
            }
        }).refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427393);
        // Must precede initHeader, which uses the bound headRecyclebatch.
        ButterKnife.bind(this);
        StatusBarHelper helper = StatusBarHelper.forActivity(this);
        helper.setBackgroundRes(2131165465);
        helper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);

        initHeader();
    }

    public void onBtnRecyclebatchClicked() {
        // Either button only closes the dialog; the entered start and end values are not read
        // here.
        ConfirmDialog confirmDialog = new ConfirmDialog(this, "温馨提示", "若设备处于已铺货状态，回收后，设备将需要重新铺货，是否确认回收？", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean isPositiveClick) {
                dialog.dismiss();
            }
        });
        confirmDialog.show();
    }
}
