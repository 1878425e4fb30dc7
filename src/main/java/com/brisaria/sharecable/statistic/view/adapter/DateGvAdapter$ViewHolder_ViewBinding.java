/*
 * Binds the single month label of a month-picker cell, looked up by id in the cell's inflated
 * layout, and clears it on unbind; a second unbind throws IllegalStateException.
 */
package com.brisaria.sharecable.statistic.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;

public class DateGvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DateGvAdapter.ViewHolder target;

  public DateGvAdapter$ViewHolder_ViewBinding(DateGvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the cell layout lacks this id or its view is not a TextView.
    target.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_month, "field 'tvDateMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    DateGvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateMonth = null;
  }
}
