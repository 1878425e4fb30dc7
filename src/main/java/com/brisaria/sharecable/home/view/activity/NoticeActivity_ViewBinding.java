/*
 * Looks up NoticeActivity's tab views and pager in the inflated layout, stores them in the
 * activity's fields, and attaches click handlers that forward to the activity's tab and back
 * methods. The three clickable layouts are also kept here so unbind can detach their listeners
 * after clearing the activity fields. unbind may run only once.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  /**
   * Clickable layouts are retained only so unbind can remove their listeners.
   */
  private View callbackView;

  private View newsTabView;

  private View systemTabView;

  public NoticeActivity_ViewBinding(final NoticeActivity activity, View source) {
    target = activity;

    // findRequiredView fails with the quoted description if the id is absent; castView then checks
    // that the found view is a LinearLayout.
    View callbackLayoutView = Utils.findRequiredView(source, R.id.ll_notice_callback, "field 'llNoticeCallback' and method 'onLlNoticeCallbackClicked'");
    activity.llNoticeCallback = Utils.castView(callbackLayoutView, R.id.ll_notice_callback, "field 'llNoticeCallback'", LinearLayout.class);
    callbackView = callbackLayoutView;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    callbackLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onLlNoticeCallbackClicked();
      }
    });
    activity.tvNoticeNews = Utils.findRequiredViewAsType(source, R.id.tv_notice_news, "field 'tvNoticeNews'", TextView.class);
    activity.viewNoticeNews = Utils.findRequiredView(source, R.id.view_notice_news, "field 'viewNoticeNews'");
    View newsLayoutView = Utils.findRequiredView(source, R.id.ll_notice_news, "field 'llNoticeNews' and method 'onLlNoticeNewsClicked'");
    activity.llNoticeNews = Utils.castView(newsLayoutView, R.id.ll_notice_news, "field 'llNoticeNews'", LinearLayout.class);
    newsTabView = newsLayoutView;
    newsLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onLlNoticeNewsClicked();
      }
    });
    activity.tvNocticeSystem = Utils.findRequiredViewAsType(source, R.id.tv_notice_system, "field 'tvNocticeSystem'", TextView.class);
    activity.viewNocticeSystem = Utils.findRequiredView(source, R.id.view_notice_system, "field 'viewNocticeSystem'");
    View systemLayoutView = Utils.findRequiredView(source, R.id.ll_notice_system, "field 'llNocticeSystem' and method 'onLlNocticeSystemClicked'");
    activity.llNocticeSystem = Utils.castView(systemLayoutView, R.id.ll_notice_system, "field 'llNocticeSystem'", LinearLayout.class);
    systemTabView = systemLayoutView;
    systemLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onLlNocticeSystemClicked();
      }
    });
    activity.vpNotice = Utils.findRequiredViewAsType(source, R.id.vp_notice, "field 'vpNotice'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NoticeActivity activity = target;
    // A second call throws, since target is nulled below.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    activity.llNoticeCallback = null;
    activity.tvNoticeNews = null;
    activity.viewNoticeNews = null;
    activity.llNoticeNews = null;
    activity.tvNocticeSystem = null;
    activity.viewNocticeSystem = null;
    activity.llNocticeSystem = null;
    activity.vpNotice = null;

    // Detaching the listeners releases the anonymous handlers, which hold a reference to the
    // activity.
    callbackView.setOnClickListener(null);
    callbackView = null;
    newsTabView.setOnClickListener(null);
    newsTabView = null;
    systemTabView.setOnClickListener(null);
    systemTabView = null;
  }
}
