/*
 * Fills a list with one row per equipment model, showing the model number and two counts. Tapping
 * the first count opens the "/sharecable/equipment" route and the second opens
 * "/sharecable/subequipment", each passing the model number as the "model" extra. setEquipments
 * does not redraw by itself, so the caller must call notifyDataSetChanged afterwards.
 */
package com.brisaria.sharecable.statistic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.statistic.model.bean.StaEquipment;

import java.util.List;

/**
 * 设备统计列表适配器
 */
public class StaEquipmentAdapter extends BaseAdapter {

    private List<StaEquipment> equipments;
    private Context context;

    public void setEquipments(List<StaEquipment> equipments) {
        this.equipments = equipments;
    }

    public StaEquipmentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return equipments == null ? 0 : equipments.size();
    }

    @Override
    public Object getItem(int i) {
        return equipments.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row rather than reusing the recycled view.
        View v = LayoutInflater.from(context).inflate(R.layout.item_sta_equipment, null, false);
        ViewHolder holder = new ViewHolder(v);

        // Declared final so the click listeners below can capture this row's own equipment.
        final StaEquipment equipment = equipments.get(i);
        holder.tvStatisticEquipmentName.setText(equipment.getModelNo());
        holder.tvStatisticMyequipmentCount.setText(equipment.getTotalAgent());
        holder.tvStatisticSubequipmentCount.setText(equipment.getTotalSub());

        holder.llStatisticMyequipmentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/sharecable/equipment")
                        .withString("model", equipment.getModelNo())
                        .navigation();
            }
        });
        holder.llStatisticSubequipmentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/sharecable/subequipment")
                        .withString("model", equipment.getModelNo())
                        .navigation();
            }
        });
        return v;
    }

    static class ViewHolder {
        TextView tvStatisticEquipmentName;
        TextView tvStatisticMyequipmentCount;
        LinearLayout llStatisticMyequipmentCount;
        TextView tvStatisticSubequipmentCount;
        LinearLayout llStatisticSubequipmentCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
