/*
 * Shows each operation record as a row with its kind, agent name, device count and creation time.
 * A tapped row routes to the history record page with the record's type and allocation id.
 */
package com.brisaria.sharecable.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.agent.model.bean.Record;
import com.brisaria.sharecable.common.base.SingleTypeAdapter;
import com.brisaria.sharecable.viewholder.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 操作记录Adapter
 */
public class RecordListAdapter extends SingleTypeAdapter<Record> {
    public RecordListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_record;
    }

    @Override
    public void convert(final ViewHolder holder, final int position){
        TextView tvRecordType = holder.getView(R.id.tv_record_type);
        TextView tvRecordContent = holder.getView(R.id.tv_record_content);
        TextView tvRecordCount = holder.getView(R.id.tv_record_count);
        TextView tvRecordTime = holder.getView(R.id.tv_record_time);

        final Record record = getData().get(position);
        // Only type "1" is labelled as a device allocation; any other value, null included, is
        // labelled as a recovery, and calling equals on the literal keeps null from throwing.
        if ("1".equals(record.getType())) {
            tvRecordType.setText("分配设备");
        } else {
            tvRecordType.setText("回收设备");
        }

        tvRecordContent.setText(record.getAgentName());
        // Appending an empty string turns the int into text, so 5 becomes "5"; without it,
        // TextView.setText(int) would treat the count as a resource id.
        tvRecordCount.setText(record.getAllocationCount()+"");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // creTime is read by Date(long) as milliseconds since the epoch and printed in the
        // device's default time zone as year-month-day hour:minute:second.
        String date = sdf.format(new Date(record.getCreTime()));
        tvRecordTime.setText(date);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // open the history record page through the router
                ARouter.getInstance().build("/sharecable/historyrecord")
                        .withString("type", record.getType())
                        .withInt("allocationId", record.getAllocationId())
                        .navigation();
            }
        });
    }
}
