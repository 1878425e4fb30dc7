/*
 * Binds lrev_equipment from the inflated layout into EquipmentFragment.lrevEquipment, failing if
 * the id is missing or of another type, and clears it again on unbind.
 */
package com.brisaria.sharecable.home.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.sharecable.R;

public class EquipmentFragment_ViewBinding implements Unbinder {
  private EquipmentFragment target;

  @UiThread
  public EquipmentFragment_ViewBinding(EquipmentFragment target, View source) {
    this.target = target;

    target.lrevEquipment = Utils.findRequiredViewAsType(source, R.id.lrev_equipment, "field 'lrevEquipment'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrevEquipment = null;
  }
}
