/*
 * Renders each Equipment as an item_equipment row by overriding getLayoutId and convert from
 * SingleTypeAdapter. Each row shows the model number after the 设备 prefix, the device serial and
 * the lease count.
 */
package com.brisaria.sharecable.home.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.SingleTypeAdapter;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.viewholder.ViewHolder;

public class EquipmentAdapter extends SingleTypeAdapter<Equipment> {

    public EquipmentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_equipment;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        TextView tvSerialNo = (TextView) holder.getView(R.id.tv_serial_no);
        TextView tvSncode = (TextView) holder.getView(R.id.tv_equipment_sncode);
        TextView tvLeastTime = (TextView) holder.getView(R.id.tv_least_time);

        final Equipment equipment = getData().get(position);
        tvSerialNo.setText("设备" + equipment.getModelNo());
        tvSncode.setText(equipment.getDeviceSn());
        // The count is joined with 次, so a leaseNum of 12 shows as 12次 and setText receives text
        // rather than an int.
        tvLeastTime.setText(equipment.getLeaseNum()+"次");
    }
}
