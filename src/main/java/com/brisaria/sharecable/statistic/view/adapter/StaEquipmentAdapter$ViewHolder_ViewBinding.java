/*
 * Binds the views of one equipment-statistics row: the model name, the two count labels and the
 * two layouts around them that take taps. Each lookup finds its view by id in the row's inflated
 * layout and throws if the id is missing or the view has another type. unbind nulls all five
 * fields and throws IllegalStateException on a second call.
 */
package com.brisaria.sharecable.statistic.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;

public class StaEquipmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StaEquipmentAdapter.ViewHolder target;

  public StaEquipmentAdapter$ViewHolder_ViewBinding(StaEquipmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvStatisticEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_statistic_equipment_name, "field 'tvStatisticEquipmentName'", TextView.class);
    target.tvStatisticMyequipmentCount = Utils.findRequiredViewAsType(source, R.id.tv_statistic_myequipment_count, "field 'tvStatisticMyequipmentCount'", TextView.class);
    // StaEquipmentAdapter attaches its click listeners to these layouts rather than to the count
    // labels.
    target.llStatisticMyequipmentCount = Utils.findRequiredViewAsType(source, R.id.ll_statistic_myequipment_count, "field 'llStatisticMyequipmentCount'", LinearLayout.class);
    target.tvStatisticSubequipmentCount = Utils.findRequiredViewAsType(source, R.id.tv_statistic_subequipment_count, "field 'tvStatisticSubequipmentCount'", TextView.class);
    target.llStatisticSubequipmentCount = Utils.findRequiredViewAsType(source, R.id.ll_statistic_subequipment_count, "field 'llStatisticSubequipmentCount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StaEquipmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatisticEquipmentName = null;
    target.tvStatisticMyequipmentCount = null;
    target.llStatisticMyequipmentCount = null;
    target.tvStatisticSubequipmentCount = null;
    target.llStatisticSubequipmentCount = null;
  }
}
