/*
 * Hosts two notice pages in a ViewPager with a matching pair of tabs, plus a layout that closes
 * the screen. Tab clicks arrive through the click methods wired by the view binding, and swipes
 * arrive through onPageSelected. Both go through selectTab, which moves the pager and restyles
 * both tabs so the selected one is bold with its marker view shown.
 */
package com.brisaria.sharecable.home.view.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.util.StatusBarHelper;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.common.base.BaseFragment;
import com.brisaria.sharecable.home.view.fragment.NoticeFragment;
import com.brisaria.sharecable.home.view.fragment.SysNoticeFragment;
import com.brisaria.sharecable.fragment.adapter.FragmentPageAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sharecable/notice")
public class NoticeActivity extends BaseActivity{
	LinearLayout llNocticeSystem;
	LinearLayout llNoticeCallback;
	LinearLayout llNoticeNews;
	TextView tvNoticeNews;
	View viewNoticeNews;
	TextView tvNocticeSystem;
	View viewNocticeSystem;
	ViewPager vpNotice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice);
		ButterKnife.bind(this);
		StatusBarHelper helper = StatusBarHelper.forActivity(this);
		helper.setBackgroundRes(R.drawable.bg_head);
		helper.applyStatusBar();
		QMUIStatusBarHelper.translucent(this);

		initViewPager();
	}

	public void onLlNocticeSystemClicked() {
		selectTab(1);
	}

	public void onLlNoticeCallbackClicked() {
		finish();
	}

	public void onLlNoticeNewsClicked() {
		selectTab(0);
	}

	private void initViewPager() {
		// A limit of 2 covers the single other page, so neither fragment is torn down while
		// switching.
		vpNotice.setOffscreenPageLimit(2);
		List<BaseFragment> fragments = new ArrayList<>();
		// List order fixes the tab indices: index 0 pairs with the news tab, index 1 with the
		// system tab.
		fragments.add(new NoticeFragment());
		fragments.add(new SysNoticeFragment());
		FragmentPageAdapter adapter =
				new FragmentPageAdapter(getSupportFragmentManager(), fragments);
		vpNotice.setAdapter(adapter);
		vpNotice.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// Applies the initial tab styling; without it neither tab looks selected at start.
		selectTab(0);
	}

	/**
	 * Only indices 0 and 1 change anything; any other value falls through to default and leaves
	 * pager and tabs untouched.
	 */
	private void selectTab(int i) {
		int position = i;
		switch (position) {
			case 0:
				vpNotice.setCurrentItem(0);
				llNoticeNews.setSelected(true);
				tvNoticeNews.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				viewNoticeNews.setVisibility(View.VISIBLE);
				llNocticeSystem.setSelected(false);
				tvNocticeSystem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				viewNocticeSystem.setVisibility(View.INVISIBLE);
				break;
			case 1:
				vpNotice.setCurrentItem(1);
				llNoticeNews.setSelected(false);
				tvNoticeNews.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				viewNoticeNews.setVisibility(View.INVISIBLE);
				llNocticeSystem.setSelected(true);
				tvNocticeSystem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				viewNocticeSystem.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}
}
