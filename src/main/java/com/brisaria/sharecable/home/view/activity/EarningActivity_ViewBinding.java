/*
 * Assigns EarningActivity's three view fields from the inflated layout by id, and in unbind nulls
 * them after clearing the target; there are no click listeners to attach or detach.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class EarningActivity_ViewBinding implements Unbinder {
  private EarningActivity target;

  public EarningActivity_ViewBinding(EarningActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class.
    target.headEarning = Utils.findRequiredViewAsType(source, R.id.head_earning, "field 'headEarning'", HeadView.class);
    target.tvEarning = Utils.findRequiredViewAsType(source, R.id.tv_earning, "field 'tvEarning'", TextView.class);
    target.lrevEarning = Utils.findRequiredViewAsType(source, R.id.lrev_earning, "field 'lrevEarning'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    EarningActivity target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headEarning = null;
    target.tvEarning = null;
    target.lrevEarning = null;
  }
}
