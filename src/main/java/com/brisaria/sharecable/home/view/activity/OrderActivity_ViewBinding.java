/*
 * Points OrderActivity's header, tab strip and pager fields at views found by id under the given
 * root, and clears them again on unbind.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordebex.tools.view.tablayout.SlidingTabLayout;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.headOrder = Utils.findRequiredViewAsType(source, R.id.head_order, "field 'headOrder'", HeadView.class);
    target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", SlidingTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind call fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headOrder = null;
    target.tabOrder = null;
    target.vpOrder = null;
  }
}
