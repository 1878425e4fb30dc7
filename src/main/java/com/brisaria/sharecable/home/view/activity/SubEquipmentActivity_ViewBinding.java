/*
 * Finds the header, tab strip and pager of SubEquipmentActivity by resource id inside the given
 * root and assigns them to the activity's fields. Each lookup fails at once if the view is missing
 * or has the wrong type. unbind nulls the same fields.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordebex.tools.view.tablayout.SlidingTabLayout;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class SubEquipmentActivity_ViewBinding implements Unbinder {
  private SubEquipmentActivity target;

  public SubEquipmentActivity_ViewBinding(SubEquipmentActivity target, View source) {
    this.target = target;

    target.headEquipment = Utils.findRequiredViewAsType(source, R.id.head_equipment, "field 'headEquipment'", HeadView.class);
    target.tabEquipment = Utils.findRequiredViewAsType(source, R.id.tab_equipment, "field 'tabEquipment'", SlidingTabLayout.class);
    target.vpEquipment = Utils.findRequiredViewAsType(source, R.id.vp_equipment, "field 'vpEquipment'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SubEquipmentActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headEquipment = null;
    target.tabEquipment = null;
    target.vpEquipment = null;
  }
}
