/*
 * Renders each Earning as an item_earning row by overriding getLayoutId and convert from
 * SingleTypeAdapter. convert takes the item at the given position from getData() and writes its
 * device serial, source name, creation time and formatted share amount with a 元 suffix.
 */
package com.brisaria.sharecable.home.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.SingleTypeAdapter;
import com.brisaria.sharecable.home.model.bean.Earning;
import com.brisaria.sharecable.viewholder.ViewHolder;
import com.brisaria.sharecable.util.MoneyFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EarningAdapter extends SingleTypeAdapter<Earning> {
    public EarningAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_earning;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        TextView tvEarningsSn = (TextView) holder.getView(R.id.tv_earnings_sn);
        TextView tvEarningsSource = (TextView) holder.getView(R.id.tv_earnings_source);
        TextView tvEarningsTime = (TextView) holder.getView(R.id.tv_earnings_time);
        TextView tvEarningsAmount = (TextView) holder.getView(R.id.tv_earnings_amount);
        final Earning earning = getData().get(position);
        tvEarningsSn.setText(earning.getDeviceSn());
        tvEarningsSource.setText(earning.getSourceName());
        // Created anew on each bind. Locale.CHINA sets only the locale, and the time zone stays
        // the device default, so a creTime of 0 shows as 1970-01-01 00:00:00 on a device set to
        // UTC.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        tvEarningsTime.setText(format.format(new Date(earning.getCreTime())));
        tvEarningsAmount.setText((MoneyFormatter.formatAmount(earning.getShareRealAmount())) + "元");
    }
}
