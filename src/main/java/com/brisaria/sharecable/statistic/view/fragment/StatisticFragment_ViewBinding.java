/*
 * Connects StatisticFragment's fields to views in its layout by id, and routes clicks on the two
 * tab containers to the fragment's click handlers. unbind reverses this. It clears the target and
 * each field, then detaches both listeners, and it can run only once.
 */
package com.brisaria.sharecable.statistic.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.MyViewPager;

public class StatisticFragment_ViewBinding implements Unbinder {
  private StatisticFragment target;

  /**
   * The tab containers are held here so that unbind can detach their listeners after the target's
   * fields have been cleared.
   */
  private View allTabView;

  private View mchTabView;

  public StatisticFragment_ViewBinding(final StatisticFragment target, View source) {
    this.target = target;

    // A required view that is missing from the layout throws here, and the quoted text names the
    // field in that error.
    target.viewStatisticStatusbar = Utils.findRequiredView(source, R.id.view_statistic_statusbar, "field 'viewStatisticStatusbar'");
    View view;
    view = Utils.findRequiredView(source, R.id.ll_statistic_all, "field 'llStatisticAll' and method 'onLlStatisticAllClicked'");
    target.llStatisticAll = Utils.castView(view, R.id.ll_statistic_all, "field 'llStatisticAll'", LinearLayout.class);
    allTabView = view;
    // The debouncing listener drops a click that closely follows the previous one, so a double tap
    // does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlStatisticAllClicked();
      }
    });
    target.tvStatisticAll = Utils.findRequiredViewAsType(source, R.id.tv_statistic_all, "field 'tvStatisticAll'", TextView.class);
    target.viewStatisticAll = Utils.findRequiredView(source, R.id.view_statistic_all, "field 'viewStatisticAll'");
    view = Utils.findRequiredView(source, R.id.ll_statistic_mch, "field 'llStatisticMch' and method 'onLlStatisticMchClicked'");
    target.llStatisticMch = Utils.castView(view, R.id.ll_statistic_mch, "field 'llStatisticMch'", LinearLayout.class);
    mchTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlStatisticMchClicked();
      }
    });
    target.tvStatisticMch = Utils.findRequiredViewAsType(source, R.id.tv_statistic_mch, "field 'tvStatisticMch'", TextView.class);
    target.viewStatisticMch = Utils.findRequiredView(source, R.id.view_statistic_mch, "field 'viewStatisticMch'");
    // The pager is bound last, and the fragment uses it only after binding finishes.
    target.vpStatistic = Utils.findRequiredViewAsType(source, R.id.vp_statistic, "field 'vpStatistic'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    StatisticFragment target = this.target;
    // A cleared target marks the binding as already unbound, so a repeated call fails instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the binding no longer refers to the fragment.
    this.target = null;

    target.viewStatisticStatusbar = null;
    target.llStatisticAll = null;
    target.tvStatisticAll = null;
    target.viewStatisticAll = null;
    target.llStatisticMch = null;
    target.tvStatisticMch = null;
    target.viewStatisticMch = null;
    target.vpStatistic = null;

    // Removing listeners stops the views from keeping the fragment reachable through the click
    // callbacks.
    allTabView.setOnClickListener(null);
    allTabView = null;
    mchTabView.setOnClickListener(null);
    mchTabView = null;
  }
}
