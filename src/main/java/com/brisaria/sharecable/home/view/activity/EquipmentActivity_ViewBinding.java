/*
 * Looks up EquipmentActivity's header, tab strip and pager by id when ButterKnife.bind runs and
 * assigns them to the activity's fields; no click handlers are bound here. unbind nulls those
 * three fields and throws if the bindings were already cleared.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordebex.tools.view.tablayout.SlidingTabLayout;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class EquipmentActivity_ViewBinding implements Unbinder {
  private EquipmentActivity target;

  public EquipmentActivity_ViewBinding(EquipmentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.headEquipment = Utils.findRequiredViewAsType(source, R.id.head_equipment, "field 'headEquipment'", HeadView.class);
    target.tabEquipment = Utils.findRequiredViewAsType(source, R.id.tab_equipment, "field 'tabEquipment'", SlidingTabLayout.class);
    target.vpEquipment = Utils.findRequiredViewAsType(source, R.id.vp_equipment, "field 'vpEquipment'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EquipmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headEquipment = null;
    target.tabEquipment = null;
    target.vpEquipment = null;
  }
}
