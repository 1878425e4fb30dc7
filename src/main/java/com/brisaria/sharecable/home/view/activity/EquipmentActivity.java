/*
 * Tabbed screen that shows two EquipmentFragment pages under a sliding tab strip. onCreate injects
 * model and binds the views. initView then sets up the header, whose right button opens the
 * /sharecable/equipmentscreen route for the current tab, and builds the fragment and title lists
 * that the pager adapter reads by position. Each page gets its position and model as arguments
 * when the adapter asks for it, and showMsg lets callers put a count on a tab.
 */
package com.brisaria.sharecable.home.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.nordebex.tools.view.tablayout.SlidingTabLayout;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.base.BaseFragment;
import com.brisaria.sharecable.common.widget.HeadView;
import com.brisaria.sharecable.home.view.fragment.EquipmentFragment;
import com.brisaria.sharecable.util.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sharecable/equipment")
public class EquipmentActivity extends BaseActivity {
    /**
     * Set from the "model" extra by ARouter.inject and passed into every page's arguments.
     */
    @Autowired(name = "model")
    protected String model;
    HeadView headEquipment;
    SlidingTabLayout tabEquipment;
    ViewPager vpEquipment;
    /**
     * fragments and titles must stay the same length, because getCount uses titles while getItem
     * indexes fragments.
     */
    private List<BaseFragment> fragments;
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.status_bar_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        //初始化
        initView();
    }

    private void initView() {
        headEquipment.setLeftClickListener(v -> finish())
                .setRightClickListener(v -> ARouter.getInstance()
                        .build("/sharecable/equipmentscreen")
                        .withInt("type", vpEquipment.getCurrentItem())
                        .withString("from", "sup")
                        .navigation())
                .refresh();

        fragments = new ArrayList<>();
        EquipmentFragment fragment = new EquipmentFragment();
        fragments.add(fragment);
        fragment = new EquipmentFragment();
        fragments.add(fragment);

        titles = new ArrayList<>();
        titles.add("已铺货");
        titles.add("未铺货");
        vpEquipment.setAdapter(new EquipmentPagerAdapter(getSupportFragmentManager()));
        // The tab strip is given the pager after the adapter is set, so the pager already has its
        // pages.
        tabEquipment.setViewPager(vpEquipment);
        // With two pages, this keeps both pages attached while the user switches tabs.
        vpEquipment.setOffscreenPageLimit(2);
    }

    /**
     * Forwards to the tab strip to show num on the tab at position, e.g. showMsg(1, 3) puts 3 on
     * the second tab.
     */
    public void showMsg(int position, int num) {
        tabEquipment.showMsg(position, num);
    }

    private class EquipmentPagerAdapter extends FragmentPagerAdapter {

        public EquipmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(final int position) {
            // Returns the pre-built fragment for this position and sets its arguments here, giving
            // it its page position and the routed model.
            Fragment fragment = fragments.get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putString("model", model);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
