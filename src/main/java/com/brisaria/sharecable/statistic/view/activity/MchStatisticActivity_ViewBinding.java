/*
 * Looks up the activity's header, month label, order and earning texts and its day grid in the
 * inflated layout, and stores them in its fields; ButterKnife.bind(this) in onCreate creates it.
 * unbind clears those fields again and may be called only once.
 */
package com.brisaria.sharecable.statistic.view.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class MchStatisticActivity_ViewBinding implements Unbinder {
  private MchStatisticActivity target;

  public MchStatisticActivity_ViewBinding(MchStatisticActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or its view has another
    // type, so a layout change fails in onCreate rather than at first use.
    target.headMchstatistic = Utils.findRequiredViewAsType(source, R.id.head_mchstatistic, "field 'headMchstatistic'", HeadView.class);
    target.tvMchstatisticTime = Utils.findRequiredViewAsType(source, R.id.tv_mchstatistic_time, "field 'tvMchstatisticTime'", TextView.class);
    target.tvMchstatisticOrder = Utils.findRequiredViewAsType(source, R.id.tv_mchstatistic_order, "field 'tvMchstatisticOrder'", TextView.class);
    target.tvMchstatisticEarning = Utils.findRequiredViewAsType(source, R.id.tv_mchstatistic_earning, "field 'tvMchstatisticEarning'", TextView.class);
    target.gvMchstatistic = Utils.findRequiredViewAsType(source, R.id.gv_mchstatistic, "field 'gvMchstatistic'", GridView.class);
  }

  @Override
  public void unbind() {
    MchStatisticActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headMchstatistic = null;
    target.tvMchstatisticTime = null;
    target.tvMchstatisticOrder = null;
    target.tvMchstatisticEarning = null;
    target.gvMchstatistic = null;
  }
}
