/*
 * Renders each Equipment as an item_equipment_merchant row, and a mode fixed at construction
 * decides both how the row looks and what a tap does. Mode 0 shows the device's merchant name with
 * the check marker visible, and a tap opens the equipment detail route for that device. Any other
 * mode shows the 设备未铺货 label in the selected state and hides the marker, and a tap shows a toast
 * with the same text.
 */
package com.brisaria.sharecable.home.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.SingleTypeAdapter;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.viewholder.ViewHolder;
import com.brisaria.sharecable.support.toast.ToastUtils;

public class EquipmentMerchantAdapter extends SingleTypeAdapter<Equipment> {

    /**
     * Set once in the constructor. Only 0 is tested, so every other value takes the second branch
     * in both places.
     */
    private int mode;

    public EquipmentMerchantAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_equipment_merchant;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        TextView tvEquiSn = (TextView) holder.getView(R.id.tv_equi_sn);
        TextView tvEquiModel = (TextView) holder.getView(R.id.tv_equi_model);
        TextView tvEquiMerName = (TextView) holder.getView(R.id.tv_equi_mer_name);
        TextView tvEquiMerCheck = (TextView) holder.getView(R.id.tv_equi_mer_check);

        final Equipment equipment = getData().get(position);
        tvEquiSn.setText(equipment.getDeviceSn());
        tvEquiModel.setText(equipment.getModelNo());
        if (mode == 0) {
            tvEquiMerName.setText(equipment.getMchName());
            tvEquiMerName.setSelected(false);
            tvEquiMerCheck.setVisibility(View.VISIBLE);
        } else {
            tvEquiMerName.setText("设备未铺货");
            tvEquiMerName.setSelected(true);
            tvEquiMerCheck.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and captures this row's equipment, so a recycled row
        // acts on the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mode == 0){
                    ARouter.getInstance()
                            .build("/sharecable/equipmentdetail")
                            .withString("deviceId", equipment.getDeviceId())
                            .navigation();
                }else{
                    ToastUtils.makeText(context,"设备未铺货",false).show();
                }
            }
        });
    }
}
