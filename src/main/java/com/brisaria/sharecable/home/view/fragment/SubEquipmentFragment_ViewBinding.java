/*
 * Connects SubEquipmentFragment's list field to the lrev_equipment view in its layout, and clears
 * it on unbind.
 */
package com.brisaria.sharecable.home.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.sharecable.R;

public class SubEquipmentFragment_ViewBinding implements Unbinder {
  private SubEquipmentFragment target;

  public SubEquipmentFragment_ViewBinding(SubEquipmentFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not an LRecyclerView.
    target.lrevEquipment = Utils.findRequiredViewAsType(source, R.id.lrev_equipment, "field 'lrevEquipment'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    SubEquipmentFragment target = this.target;
    // A second unbind is rejected; the target is dropped before its field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrevEquipment = null;
  }
}
