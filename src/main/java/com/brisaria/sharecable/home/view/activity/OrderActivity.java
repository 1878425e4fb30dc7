/*
 * Shows a two-page order list whose header title and pages depend on the "orderType" route extra.
 * onCreate injects that extra, binds the views and styles the status bar, then initView builds the
 * header, the two fragments and the pager. The adapter gives each page its index and the order
 * type as arguments. The header's right button opens the filter screen with the same order type
 * and the index of the page on screen.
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
import com.brisaria.sharecable.home.view.fragment.OrderFragment;
import com.brisaria.sharecable.util.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sharecable/order")
public class OrderActivity extends BaseActivity {

    /**
     * The route injector fills this from the Intent in onCreate; initView switches on it, so it
     * must be non-null by then.
     */
    @Autowired(name = "orderType")
    protected String orderType;

    /**
     * Holds the pages by position and must stay the same length as titles, because the adapter
     * takes its count from titles and its items from this list.
     */
    private List<BaseFragment> fragments;
    private List<String> titles;

    HeadView headOrder;
    SlidingTabLayout tabOrder;
    ViewPager vpOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        // Injection and binding both have to come before initView, which reads orderType and uses
        // the header and pager views.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = StatusBarHelper.forActivity(this);
        statusBarHelper.setBackgroundRes(R.drawable.shape_order_bg);
        statusBarHelper.applyStatusBar();
        QMUIStatusBarHelper.translucent(this);
        initView();
    }

    private void initView() {
        // Any value other than "today", including "all", gets the all-orders title.
        switch (orderType) {
            case "today":
                headOrder.setTitle("今日订单");
                break;
            case "all":
                headOrder.setTitle("全部订单");
                break;
            default:
                headOrder.setTitle("全部订单");
                break;
        }

        headOrder.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the visible page index so the filter screen can show the merchant field
                // for page 0 and the agency field otherwise.
                ARouter.getInstance().build("/sharecable/orderscreen")
                        .withString("orderType", orderType)
                        .withInt("currentItem", vpOrder.getCurrentItem())
                        .navigation();
            }
        }).refresh();

        fragments = new ArrayList<>();
        OrderFragment fragment = new OrderFragment();
        fragments.add(fragment);
        OrderFragment fragment2 = new OrderFragment();
        fragments.add(fragment2);

        //标签
        titles = new ArrayList<>();
        // Index 0 is the user's own orders and index 1 the subordinate orders; these indices
        // become the "position" argument each fragment receives.
        titles.add("本人订单");
        titles.add("下级订单");

        vpOrder.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        tabOrder.setViewPager(vpOrder);
        vpOrder.setOffscreenPageLimit(2);
    }

    private class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // page count
        @Override
        public int getCount() {
            return titles.size();
        }

        // fragment for the page, with its position and order type as arguments
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a page only when its fragment manager has none for
            // that position yet, so these arguments are set when a page is first used.
            Fragment fragment = fragments.get(position);
            Bundle bt = new Bundle();
            bt.putInt("position", position);
            bt.putString("orderType", orderType);
            fragment.setArguments(bt);
            return fragment;
        }

        // page title
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Forwards a badge count to the tab at the given page index, e.g. showMsg(1, 3) marks the
     * second tab with 3.
     */
    public void showMsg(int position, int num) {
        tabOrder.showMsg(position, num);
    }

}
