/*
 * Hosts the statistics screen: a two-page pager (overall table and merchant table) under a header
 * of two tabs whose look must match the current page. Views are bound in onCreateView, and then
 * setupViewPager sizes the status-bar spacer, builds the pages and selects tab 0. selectTab is the
 * one place that changes the page and restyles both tabs. Tab clicks reach it through the click
 * handlers, which the binding class attaches. Page changes reach it through the pager's listener,
 * so both paths end in the same state.
 */
package com.brisaria.sharecable.statistic.view.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseFragment;
import com.brisaria.sharecable.common.widget.MyViewPager;
import com.brisaria.sharecable.fragment.adapter.FragmentPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据统计页面
 */
public class StatisticFragment extends BaseFragment {

    /**
     * These fields are package-private, not private, because the binding class in this package
     * assigns them; they are null before bind and after unbind.
     */
    View viewStatisticStatusbar;//状态栏view
    LinearLayout llStatisticAll;//总表
    TextView tvStatisticAll;//总表文字
    View viewStatisticAll;//总表底部指示线
    LinearLayout llStatisticMch;//商户表
    TextView tvStatisticMch;//商户表文字
    View viewStatisticMch;//商户表底部指示线
    MyViewPager vpStatistic;//viewpager视图
    private Unbinder unbinder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the fragment's container plays no part in measuring this
        // layout.
        View view = inflater.inflate(R.layout.fragment_statistic_main, null, false);
        // Binding must run before setupViewPager, which reads the bound views; called in the other
        // order they would still be null there.
        unbinder = ButterKnife.bind(this, view);
        setupViewPager();
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears every bound field and tab listener; a second call throws
        // IllegalStateException from the binding class.
        unbinder.unbind();
    }

    /**
     * viewpager配置
     */
    private void setupViewPager() {
        //设置状态栏view高度
        viewStatisticStatusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, QMUIStatusBarHelper.getStatusbarHeight(getContext())));
        // Both of the two pages are kept alive, so switching tabs does not rebuild either page or
        // lose its list state.
        vpStatistic.setOffscreenPageLimit(2);
        vpStatistic.setNoScroll(true);
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new StatisticAllFragment());
        fragments.add(new StatisticMchFragment());

        // The child fragment manager is used because the pages are nested inside this fragment.
        FragmentPageAdapter fragmentPageAdapter = new FragmentPageAdapter(getChildFragmentManager(), fragments);
        vpStatistic.setAdapter(fragmentPageAdapter);
        vpStatistic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header in step when the page changes; selectTab's setCurrentItem asks
                // for the page that is already current, which the pager does not report again, so
                // this does not loop.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //默认选择 所有表
        selectTab(0);
    }

    /**
     * Called from the click listener that the binding class puts on the overall tab container.
     */
    public void onLlStatisticAllClicked() {//点击所有表
        selectTab(0);
    }

    public void onLlStatisticMchClicked() {//点击商户表
        selectTab(1);
    }

    /**
     * 选择tab
     *
     * @param position 选择的tab的位置(0->总表；1->商户表)
     */
    private void selectTab(int position) {
        // Each case restyles both tabs: the chosen one is selected, bold and shows its indicator,
        // and the other is reset. A position other than 0 or 1 changes nothing.
        switch (position) {
            case 0:
                vpStatistic.setCurrentItem(0);
                llStatisticAll.setSelected(true);
                tvStatisticAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewStatisticAll.setVisibility(View.VISIBLE);
                llStatisticMch.setSelected(false);
                tvStatisticMch.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // INVISIBLE rather than GONE keeps the indicator's space, so the header does not
                // shift when tabs switch.
                viewStatisticMch.setVisibility(View.INVISIBLE);
                break;
            case 1:
                vpStatistic.setCurrentItem(1);
                llStatisticAll.setSelected(false);
                tvStatisticAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewStatisticAll.setVisibility(View.INVISIBLE);
                llStatisticMch.setSelected(true);
                tvStatisticMch.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewStatisticMch.setVisibility(View.VISIBLE);
                break;
        }
    }
}
