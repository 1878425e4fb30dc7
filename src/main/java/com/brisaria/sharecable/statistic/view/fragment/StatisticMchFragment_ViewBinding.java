/*
 * Connects StatisticMchFragment's four view fields by id and routes clicks on the search button to
 * onTvStatisticSearchClicked. unbind clears those fields, detaches the listener, and throws if it
 * is called a second time.
 */
package com.brisaria.sharecable.statistic.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.sharecable.R;

public class StatisticMchFragment_ViewBinding implements Unbinder {
  private StatisticMchFragment target;

  /**
   * The search button has no field in the fragment, so it is held only here for unbind.
   */
  private View searchView;

  public StatisticMchFragment_ViewBinding(final StatisticMchFragment target, View source) {
    this.target = target;

    target.tvStatisticMchcount = Utils.findRequiredViewAsType(source, R.id.tv_statistic_mchcount, "field 'tvStatisticMchcount'", TextView.class);
    target.tvStatisticNoequipment = Utils.findRequiredViewAsType(source, R.id.tv_statistic_noequipment, "field 'tvStatisticNoequipment'", TextView.class);
    target.lrevStatistic = Utils.findRequiredViewAsType(source, R.id.lrev_statistic, "field 'lrevStatistic'", LRecyclerView.class);
    target.etStatisticSearch = Utils.findRequiredViewAsType(source, R.id.etStatisticSearch, "field 'etStatisticSearch'", EditText.class);
    View view;
    // This view is bound only for its click, so it is found but never cast or assigned to the
    // target.
    view = Utils.findRequiredView(source, R.id.tv_statistic_search, "method 'onTvStatisticSearchClicked'");
    searchView = view;
    // Debouncing drops a repeated quick tap, so one press starts one search refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvStatisticSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StatisticMchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call sees null and throws.
    this.target = null;

    target.tvStatisticMchcount = null;
    target.tvStatisticNoequipment = null;
    target.lrevStatistic = null;
    target.etStatisticSearch = null;

    // Detaching the listener stops the button from keeping a reference to the fragment after
    // unbind.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
