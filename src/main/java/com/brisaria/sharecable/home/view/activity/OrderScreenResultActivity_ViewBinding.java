/*
 * Assigns the six view fields of OrderScreenResultActivity from a root view and clears them again
 * in unbind. Each lookup goes through Butterknife's Utils, which fail with an error naming the
 * quoted field when an id is absent or has the wrong type. No listeners are attached here, so
 * unbind only has to null the fields.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class OrderScreenResultActivity_ViewBinding implements Unbinder {
  private OrderScreenResultActivity target;

  public OrderScreenResultActivity_ViewBinding(OrderScreenResultActivity target, View source) {
    this.target = target;

    target.headOrderscreenresult = Utils.findRequiredViewAsType(source, R.id.head_orderscreenresult, "field 'headOrderscreenresult'", HeadView.class);
    target.tvOrderscreenresultTotalEarning = Utils.findRequiredViewAsType(source, R.id.tv_orderscreenresult_total_earning, "field 'tvOrderscreenresultTotalEarning'", TextView.class);
    target.tvOrderscreenresultOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderscreenresult_order_amount, "field 'tvOrderscreenresultOrderAmount'", TextView.class);
    target.tvOrderscreenresultTime = Utils.findRequiredViewAsType(source, R.id.tv_orderscreenresult_time, "field 'tvOrderscreenresultTime'", TextView.class);
    target.tvOrderscreenresultNum = Utils.findRequiredViewAsType(source, R.id.tv_orderscreenresult_num, "field 'tvOrderscreenresultNum'", TextView.class);
    target.lrevOrderscreenresult = Utils.findRequiredViewAsType(source, R.id.lrev_orderscreenresult, "field 'lrevOrderscreenresult'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderScreenResultActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headOrderscreenresult = null;
    target.tvOrderscreenresultTotalEarning = null;
    target.tvOrderscreenresultOrderAmount = null;
    target.tvOrderscreenresultTime = null;
    target.tvOrderscreenresultNum = null;
    target.lrevOrderscreenresult = null;
  }
}
