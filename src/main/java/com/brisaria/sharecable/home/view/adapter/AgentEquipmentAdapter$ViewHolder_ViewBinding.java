/*
 * Binds and releases the three TextViews of AgentEquipmentAdapter.ViewHolder in the ButterKnife
 * style. The constructor looks each one up in the row view by id and stores it on the holder, and
 * unbind sets them back to null so the holder stops referencing the row's views. The binding keeps
 * the holder it filled, and unbind uses that reference once.
 */
package com.brisaria.sharecable.home.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaria.sharecable.R;

public class AgentEquipmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AgentEquipmentAdapter.ViewHolder holder;

  public AgentEquipmentAdapter$ViewHolder_ViewBinding(AgentEquipmentAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // string names the field in that error.
    holder.tvAgentEquipmentModel = Utils.findRequiredViewAsType(source, R.id.tv_agent_equipment_model, "field 'tvAgentEquipmentModel'", TextView.class);
    holder.tvAgentEquipmentNum = Utils.findRequiredViewAsType(source, R.id.tv_agent_equipment_num, "field 'tvAgentEquipmentNum'", TextView.class);
    holder.tvAgentEquipmentIsbind = Utils.findRequiredViewAsType(source, R.id.tv_agent_equipment_isbind, "field 'tvAgentEquipmentIsbind'", TextView.class);
  }

  @Override
  public void unbind() {
    AgentEquipmentAdapter.ViewHolder holder = this.holder;
    // A second unbind finds the holder already null and throws instead of clearing twice.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    this.holder = null;
    holder.tvAgentEquipmentModel = null;
    holder.tvAgentEquipmentNum = null;
    holder.tvAgentEquipmentIsbind = null;
  }
}
