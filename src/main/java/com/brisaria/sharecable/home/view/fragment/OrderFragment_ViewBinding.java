/*
 * Connects OrderFragment's three view fields to views in its inflated layout, and clears them
 * again on unbind.
 */
package com.brisaria.sharecable.home.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.sharecable.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Each lookup needs a view with the given id and type in source; ButterKnife throws if one is
   * missing and names the field in the message.
   */
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.tvOrderTotalEarning = Utils.findRequiredViewAsType(source, R.id.tv_order_total_earning, "field 'tvOrderTotalEarning'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.lrevOrder = Utils.findRequiredViewAsType(source, R.id.lrev_order, "field 'lrevOrder'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind is rejected; the target is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderTotalEarning = null;
    target.tvOrderAmount = null;
    target.lrevOrder = null;
  }
}
