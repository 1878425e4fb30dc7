/*
 * Renders each ExtractRecord as an item_extract_record row by overriding getLayoutId and convert
 * from SingleTypeAdapter. Each row shows the order number, a fixed status text, the creation time,
 * and the requested amount, the fee and the actual amount, each of those three passed through
 * MoneyFormatter.formatAmount with a 元 suffix.
 */
package com.brisaria.sharecable.home.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.SingleTypeAdapter;
import com.brisaria.sharecable.home.model.bean.ExtractRecord;
import com.brisaria.sharecable.viewholder.ViewHolder;
import com.brisaria.sharecable.util.MoneyFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ExtractRecordAdapter extends SingleTypeAdapter<ExtractRecord> {
    public ExtractRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_extract_record;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        TextView tvExtractNo = (TextView) holder.getView(R.id.tv_extract_no);
        TextView tvExtractStatus = (TextView) holder.getView(R.id.tv_extract_status);
        // The total amount goes into tv_extract_total, while the actual amount uses
        // tv_extract_amount, so the ids and the variable names do not line up.
        TextView tvExtractAmount = (TextView) holder.getView(R.id.tv_extract_total);
        TextView tvExtractFee = (TextView) holder.getView(R.id.tv_extract_fee);
        TextView tvExtractTime = (TextView) holder.getView(R.id.tv_extract_time);
        TextView tvExtractActual = (TextView) holder.getView(R.id.tv_extract_amount);

        final ExtractRecord record = getData().get(position);
        tvExtractNo.setText(record.getOrderNo());
        // The status is the constant 提现成功 for every record, and no field of the record is read for
        // it.
        tvExtractStatus.setText("提现成功");
        tvExtractAmount.setText((MoneyFormatter.formatAmount(record.getAmount())) + "元");
        tvExtractFee.setText((MoneyFormatter.formatAmount(record.getFeeCount())) + "元");
        tvExtractActual.setText((MoneyFormatter.formatAmount(record.getRealAmount())) + "元");

        // No zone is set on the formatter, so times use the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        tvExtractTime.setText(format.format(new Date(record.getCreTime())));
    }
}
