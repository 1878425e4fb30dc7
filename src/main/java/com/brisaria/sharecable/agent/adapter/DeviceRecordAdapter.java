/*
 * Fills each device-record row with the record's device serial number and model number, taking the
 * Record for the row from the adapter's data list by position.
 */
package com.brisaria.sharecable.agent.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.agent.model.bean.Record;
import com.brisaria.sharecable.common.base.SingleTypeAdapter;
import com.brisaria.sharecable.viewholder.ViewHolder;

public class DeviceRecordAdapter extends SingleTypeAdapter<Record> {
    public DeviceRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_device_record;
    }

    @Override
    public void convert(final ViewHolder holder, final int position){
        TextView tvId = holder.getView(R.id.tv_id);
        TextView tvType2 = holder.getView(R.id.tv_type2);

        // Only deviceSn and modelno are read here; the other Record fields are used by
        // RecordListAdapter.
        final Record record = getData().get(position);
        tvId.setText(record.getDeviceSn());
        tvType2.setText(record.getModelno());
    }
}
