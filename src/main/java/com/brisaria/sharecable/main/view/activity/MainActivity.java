/*
 * Runs the app's main screen: a ViewPager of four fragments driven by five bottom tabs, where the
 * transfer tab opens a separate route instead of a page. onCreate binds the views, styles the
 * status bar, starts the permission request through PermissionHelper, then builds the pages. Tab
 * taps and pager swipes both go through selectTab, which keeps the highlighted tab and the visible
 * page in step. Permission results are handed back to PermissionHelper, which calls this
 * activity's permission callbacks.
 */
package com.brisaria.sharecable.main.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.agent.view.fragment.AgentFragment;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.base.BaseFragment;
import com.brisaria.sharecable.common.base.ViewManager;
import com.brisaria.sharecable.common.dialog.ConfirmDialog;
import com.brisaria.sharecable.common.widget.BottomTabWidget;
import com.brisaria.sharecable.fragment.adapter.FragmentPageAdapter;
import com.brisaria.sharecable.home.view.fragment.HomeFragment;
import com.brisaria.sharecable.mine.view.fragment.MineFragment;
import com.brisaria.sharecable.statistic.view.fragment.StatisticFragment;
import com.brisaria.sharecable.support.toast.ToastUtils;
import com.brisaria.sharecable.util.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * 主页面
 */
@Route(path = "/sharecable/main")
public class MainActivity extends BaseActivity {

    ViewPager mVpMain;
    BottomTabWidget mBottomtabHome;
    BottomTabWidget mBottomtabStatistics;
    BottomTabWidget mBottomtabTransfer;
    BottomTabWidget mBottomtabAgent;
    BottomTabWidget mBottomtabMine;
    /**
     * List order fixes the indices selectTab and onViewClicked use: 0 home, 1 statistics, 2 agent,
     * 3 mine.
     */
    private List<BaseFragment> fragments;
    private FragmentPageAdapter pagerAdapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come before initFragments, which dereferences mVpMain and the tab fields that bind
        // fills in.
        ButterKnife.bind(this);
        StatusBarHelper.forActivity(this).applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        PermissionHelper.requestPermissions(this);
        initFragments();
    }

    private void initFragments() {
        this.fragments = new ArrayList();
        HomeFragment homeFragment = new HomeFragment();
        this.fragments.add(homeFragment);
        StatisticFragment statisticFragment = new StatisticFragment();
        this.fragments.add(statisticFragment);
        AgentFragment agentFragment = new AgentFragment();
        this.fragments.add(agentFragment);
        MineFragment mineFragment = new MineFragment();
        this.fragments.add(mineFragment);

        this.pagerAdapter = new FragmentPageAdapter(getSupportFragmentManager(), this.fragments);
        // With four pages and a limit of 3, every page stays in range of whichever page is
        // current, so the pager keeps all four fragments alive.
        this.mVpMain.setOffscreenPageLimit(3);
        this.mVpMain.setAdapter(this.pagerAdapter);
        // Runs before the listener is attached, so the first selection is done here directly.
        selectTab(0);
        this.mVpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {}

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            // A swipe also goes through selectTab; the pager is already on position by then, so
            // its setCurrentItem targets the page already shown.
            public void onPageSelected(int position) {
                MainActivity.this.selectTab(position);
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed and only shows the dialog; the app exits through
            // ViewManager only when the user confirms, and cancelling just dismisses.
            ConfirmDialog exitDialog = new ConfirmDialog(this, "是否退出？", new ConfirmDialog.ConfirmListener() {
                public void onButtonClick(Dialog dialog, boolean confirmed) {
                    dialog.dismiss();
                    if (confirmed)
                        ViewManager.getInstance().exitApp(MainActivity.this);
                }
            });
            exitDialog.setPositiveText("退出");
            exitDialog.setNegativeText("取消");
            exitDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper acts only on request code 1, the code it used when asking.
        PermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Click handler for the transfer tab: opens the transfer route through ARouter and leaves the
     * pager and tab highlight unchanged.
     */
    public void mBottomtabTransfer() {
        ARouter.getInstance().build("/sharecable/transfer").navigation();
    }

    /**
     * Maps four tab ids to pager positions; the transfer tab is bound to mBottomtabTransfer
     * instead, and any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottomtab_agent:
                selectTab(2);
                break;
            case R.id.bottomtab_home:
                selectTab(0);
                break;
            case R.id.bottomtab_mine:
                selectTab(3);
                break;
            case R.id.bottomtab_statistics:
                selectTab(1);
                break;
            default:
                break;
        }
    }

    /**
     * Clears all five tabs before marking one, so positions 0 to 3 leave exactly one tab
     * highlighted and the transfer tab never is. Example: selectTab(2) highlights the agent tab
     * and shows the fragment at index 2.
     */
    private void selectTab(int position) {
        this.mBottomtabHome.setSelected(false);
        this.mBottomtabStatistics.setSelected(false);
        this.mBottomtabTransfer.setSelected(false);
        this.mBottomtabAgent.setSelected(false);
        this.mBottomtabMine.setSelected(false);
        switch (position) {
            case 0:
                this.mBottomtabHome.setSelected(true);
                break;
            case 1:
                this.mBottomtabStatistics.setSelected(true);
                break;
            case 2:
                this.mBottomtabAgent.setSelected(true);
                break;
            case 3:
                this.mBottomtabMine.setSelected(true);
                break;
        }
        this.mVpMain.setCurrentItem(position);
    }

    /**
     * Called by PermissionHelper when all permissions are already held or were all granted.
     */
    void onPermissionGranted() {
    }

    public void onPermissionDenied() {
    }

    /**
     * Called on the rationale path; proceeding right away shows the system prompt with no
     * explanation step first.
     */
    public void handlePermissionRequest(PermissionRequest request) {
        request.proceed();
    }

    /**
     * Shown as a toast, not a dialog.
     */
    public void showPermissionDeniedDialog() {
        ToastUtils.makeText(this, "您拒绝了权限,部分功能无法正常使用", false).show();
    }
}
