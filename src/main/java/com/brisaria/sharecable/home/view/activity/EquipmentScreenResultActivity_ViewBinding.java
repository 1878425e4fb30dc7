/*
 * Binds the head view, the amount text and the list of EquipmentScreenResultActivity by id, and
 * throws if a view is missing or has the wrong type. unbind sets those fields back to null once.
 * target is cleared first, so a repeat call throws.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class EquipmentScreenResultActivity_ViewBinding implements Unbinder {
  private EquipmentScreenResultActivity target;

  public EquipmentScreenResultActivity_ViewBinding(EquipmentScreenResultActivity target,
      View source) {
    this.target = target;

    // Assigns the activity's fields directly from this class, which is why those fields cannot be
    // private.
    target.headEquipmentresult = Utils.findRequiredViewAsType(source, R.id.head_equipmentresult, "field 'headEquipmentresult'", HeadView.class);
    target.tvEquipmentresultAmount = Utils.findRequiredViewAsType(source, R.id.tv_equipmentresult_amount, "field 'tvEquipmentresultAmount'", TextView.class);
    target.lrevEquipmentresult = Utils.findRequiredViewAsType(source, R.id.lrev_equipmentresult, "field 'lrevEquipmentresult'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    EquipmentScreenResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.headEquipmentresult = null;
    target.tvEquipmentresultAmount = null;
    target.lrevEquipmentresult = null;
  }
}
