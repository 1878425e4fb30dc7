package com.brisaria.sharecable.transfer.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.util.StatusBarHelper;

/**
 * Batch transfer screen with start and end inputs. Back finishes it, and the button opens the
 * merchant picker.
 */
@Route(path = "/sharecable/transferbatch")
public class TransferBatchActivity extends BaseActivity {
    HeadView headTransferbatch;
    EditText etTransferbatchStart;
    EditText etTransferbatchEnd;
    Button btnTransferbatch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427399);
        ButterKnife.bind(this);

        StatusBarHelper statusBarHelper = StatusBarHelper.with(this);
        statusBarHelper.setStatusBarDrawable(2131165465);
        statusBarHelper.apply();
        QMUIStatusBarHelper.translucent(this);

        initHeader();
    }

    private void initHeader() {
        headTransferbatch.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).refresh();
    }


    public void onBtnTransferbatchClicked() {
        // No deviceStr extra is added, so SelectorMchActivity's deviceStr is null.
        ARouter.getInstance().build("/sharecable/selectormch").navigation();
    }
}
