/*
 * Binds Notice items to the item_holder_notice_2 row, using the same time, title and content
 * formatting as NoticeAdapter but attaching no click handling.
 */
package com.brisaria.sharecable.home.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.SingleTypeAdapter;
import com.brisaria.sharecable.home.model.bean.Notice;
import com.brisaria.sharecable.viewholder.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NoticeSimpleAdapter extends SingleTypeAdapter<Notice> {
    public NoticeSimpleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_holder_notice_2;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        TextView timeView = (TextView) holder.getView(R.id.tv_holder_notice2_time);
        TextView titleView = (TextView) holder.getView(R.id.tv_holder_notice2_title);
        TextView contentView = (TextView) holder.getView(R.id.tv_holder_notice2_content);

        Notice notice = getData().get(position);
        // Creation time is read as epoch milliseconds and shown with a new formatter per row as
        // year-month-day and 24-hour time.
        timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(notice.getCreTime())));
        titleView.setText(notice.getTitle());
        contentView.setText(notice.getContent());
    }
}
