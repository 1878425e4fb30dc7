/*
 * Settings screen with a back header, an entry that opens the password-change route, and a logout
 * button. It has no presenter. Logout edits the stored AppInfo directly, then resets the activity
 * stack tracked by ViewManager before opening login.
 */
package com.brisaria.sharecable.mine.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.base.ViewManager;
import com.brisaria.sharecable.common.bean.AppInfo;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.util.AppInfoStore;
import com.brisaria.sharecable.util.StatusBarHelper;

/**
 * description:设置页面
 */

@Route(path = "/sharecable/setting")
public class SettingActivity extends BaseActivity {

    @BindView(R.id.head_setting)
    HeadView headSetting;
    @BindView(R.id.ll_setting_modify)
    LinearLayout llSettingModify;
    @BindView(R.id.btn_setting_logout)
    Button btnSettingLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.blue_gradient);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initHeadView();
    }

    private void initHeadView() {
        headSetting.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).refresh();
    }

    @OnClick(R.id.ll_setting_modify)
    public void onLlSettingModifyClicked() {
        // Plain navigation without greenChannel, so any registered ARouter interceptors apply to
        // this route.
        ARouter.getInstance().build("/sharecable/modify").navigation();
    }

    /**
     * The stored session's token is emptied (the account stays for the login form) and every activity
     * tracked by ViewManager is finished before login opens. greenChannel bypasses ARouter
     * interceptors on that navigation.
     */
    @OnClick(R.id.btn_setting_logout)
    public void onBtnSettingLogoutClicked() {
        // AppInfoStore must hold an AppInfo under this key; a null result would make setToken
        // throw.
        AppInfo appInfo = AppInfoStore.get("appInfo");
        appInfo.setToken(null);
        // Written back under the same key so the stored session no longer carries the token,
        // whether or not get handed out a shared object.
        AppInfoStore.put("appInfo", appInfo);
        ViewManager.getInstance().finishAllActivity();
        ARouter.getInstance().build("/sharecable/login")
                .greenChannel().navigation();
    }
}
