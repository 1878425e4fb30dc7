/*
 * Shows a screen with two tabs, labelled "distributed" and "not distributed", and one
 * SubEquipmentFragment behind each. onCreate inflates the layout, binds the views, injects model
 * from the intent and styles the status bar before initViews runs. initViews wires the header
 * buttons, builds the fragment and title lists, and hands the pager adapter to the ViewPager and
 * the tab strip. The adapter passes each fragment its tab position and the model. showTabTip lets
 * a caller put a count badge on one tab.
 */
package com.brisaria.sharecable.home.view.activity;

import android.os.Bundle;
import android.view.View;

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
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.home.view.fragment.SubEquipmentFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sharecable/subequipment")
public class SubEquipmentActivity extends BaseActivity {
    //UI
    HeadView headEquipment;
    SlidingTabLayout tabEquipment;
    ViewPager vpEquipment;

    @Autowired(name = "model")
    protected String model;
    private List<String> titles;
    private List<BaseFragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_equipment);
        // Binding must come before initViews, which uses the header, pager and tab views.
        ButterKnife.bind(this);
        // Injection must come before the adapter's getItem runs, because getItem copies model into
        // each fragment's arguments.
        ARouter.getInstance().inject(this);
        //状态栏
        final StatusBarHelper helper = StatusBarHelper.forActivity(this);
        helper.setBackgroundRes(R.drawable.status_bar_bg);
        helper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initViews();
    }

    private void initViews() {
        headEquipment.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The open tab's index is sent as "type", 0 for the first tab and 1 for the
                // second, together with the tag "sub" in "from".
                ARouter.getInstance().build("/sharecable/equipmentscreen")
                        .withInt("type", vpEquipment.getCurrentItem()).withString("from", "sub").navigation();
            }
        }).refresh();
        // fragments and titles must stay the same length and in the same order: getCount reads the
        // size of titles, while getItem indexes into fragments.
        fragments = new ArrayList<>();
        SubEquipmentFragment f = new SubEquipmentFragment();
        fragments.add(f);
        f = new SubEquipmentFragment();
        fragments.add(f);
        titles = new ArrayList<>();
        titles.add("已铺货");
        titles.add("未铺货");
        vpEquipment.setAdapter(new SubEquipmentPagerAdapter(this.getSupportFragmentManager()));
        tabEquipment.setViewPager(vpEquipment);
        // A limit of 2 keeps both pages alive when the user switches tabs.
        vpEquipment.setOffscreenPageLimit(2);
    }
    private class SubEquipmentPagerAdapter extends FragmentPagerAdapter {

        public SubEquipmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for an item only when its FragmentManager holds no
            // fragment for that position. The fragment built in initViews is returned, with fresh
            // arguments; for position 1 these are position=1 plus the current model.
            Fragment f = fragments.get(position);
            Bundle b = new Bundle();
            b.putInt("position", position);
            b.putString("model", model);
            f.setArguments(b);
            return f;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Puts a badge with count on the tab at position, for example showTabTip(1, 5) on the second
     * tab.
     */
    public void showTabTip(int position, int count) {
        tabEquipment.showMsg(position, count);
    }
}
