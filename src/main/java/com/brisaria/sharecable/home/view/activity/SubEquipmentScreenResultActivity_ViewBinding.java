/*
 * Finds the header, the amount text and the LRecyclerView of SubEquipmentScreenResultActivity by
 * resource id inside the given root and assigns them to the activity's fields. Each lookup fails
 * at once if the view is missing or has the wrong type. unbind nulls the same three fields and can
 * run only once.
 */
package com.brisaria.sharecable.home.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.widget.HeadView;

public class SubEquipmentScreenResultActivity_ViewBinding implements Unbinder {
  private SubEquipmentScreenResultActivity target;

  public SubEquipmentScreenResultActivity_ViewBinding(SubEquipmentScreenResultActivity target,
      View source) {
    this.target = target;

    target.headEquipmentresult = Utils.findRequiredViewAsType(source, R.id.head_equipmentresult, "field 'headEquipmentresult'", HeadView.class);
    target.tvEquipmentresultAmount = Utils.findRequiredViewAsType(source, R.id.tv_equipmentresult_amount, "field 'tvEquipmentresultAmount'", TextView.class);
    target.lrevEquipmentresult = Utils.findRequiredViewAsType(source, R.id.lrev_equipmentresult, "field 'lrevEquipmentresult'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    SubEquipmentScreenResultActivity target = this.target;
    // A null target means this binding was already unbound; the target is cleared before the
    // fields so a repeated call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headEquipmentresult = null;
    target.tvEquipmentresultAmount = null;
    target.lrevEquipmentresult = null;
  }
}
