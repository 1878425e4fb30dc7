/*
 * Binds the day-number and amount labels of one calendar cell, found by id in the cell's inflated
 * layout, and nulls them on unbind. A lookup throws if an id is missing or its view is not a
 * TextView, and unbinding twice throws IllegalStateException.
 */
package com.brisaria.sharecable.statistic.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;

public class MchDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MchDateAdapter.ViewHolder target;

  public MchDateAdapter$ViewHolder_ViewBinding(MchDateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMchstatisticDate = Utils.findRequiredViewAsType(source, R.id.tv_mchstatistic_date, "field 'tvMchstatisticDate'", TextView.class);
    target.tvMchstatisticAmount = Utils.findRequiredViewAsType(source, R.id.tv_mchstatistic_amount, "field 'tvMchstatisticAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    MchDateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMchstatisticDate = null;
    target.tvMchstatisticAmount = null;
  }
}
