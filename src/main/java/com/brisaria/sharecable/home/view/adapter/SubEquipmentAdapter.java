/*
 * Fills one reused row layout for each Equipment in the adapter's data list. It sets four text
 * fields and a selected state that marks devices not yet placed.
 */
package com.brisaria.sharecable.home.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.SingleTypeAdapter;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.viewholder.ViewHolder;

/**
 * Binds equipment rows showing serial, model, agent and placement status.
 */
public class SubEquipmentAdapter extends SingleTypeAdapter<Equipment> {
    public SubEquipmentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_holder_equipment_2;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        TextView sn = (TextView) holder.getView(R.id.tv_holder_e2_sn);
        TextView model = (TextView) holder.getView(R.id.tv_holder_e2_model);
        TextView agent = (TextView) holder.getView(R.id.tv_holder_e2_agent);
        TextView status = (TextView) holder.getView(R.id.tv_holder_e2_status);
        // Every field is set on every bind, because row views are reused and would otherwise show
        // a previous item's text.
        Equipment bean = getData().get(position);
        sn.setText(bean.getDeviceSn());
        model.setText(bean.getModelNo());
        agent.setText(bean.getAgentName());
        // Only the string "1" counts as placed. Null or any other value shows as not placed, and
        // the selected flag marks that case.
        if("1".equals(bean.getBindStatus())){
            status.setText("已铺货");
            // Both branches set the selected flag, so a reused row never keeps the state of the
            // device it showed before.
            status.setSelected(false);
        }
        else{
            status.setText("设备未铺货");
            status.setSelected(true);
        }
    }
}
