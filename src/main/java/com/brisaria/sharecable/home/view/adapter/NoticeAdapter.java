/*
 * Binds each Notice to an item_holder_notice row, showing its creation time as date-time text
 * along with its title and content. A tap on the inner layout opens the notice detail route,
 * carrying the notice id. SingleTypeAdapter supplies the data list through getData and calls
 * convert for each row with this layout.
 */
package com.brisaria.sharecable.home.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.SingleTypeAdapter;
import com.brisaria.sharecable.home.model.bean.Notice;
import com.brisaria.sharecable.viewholder.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NoticeAdapter extends SingleTypeAdapter<Notice> {
    public NoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_holder_notice;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        TextView tvTime = (TextView) holder.getView(R.id.tv_holder_notice_time);
        TextView tvTile = (TextView) holder.getView(R.id.tv_holder_notice_title);
        TextView tvContent = (TextView) holder.getView(R.id.tv_holder_notice_content);
        LinearLayout llInside = (LinearLayout) holder.getView(R.id.ll_holder_notice_inside);
        final Notice notice = getData().get(position);
        // getCreTime is read as milliseconds since the epoch and formatted in the device time zone
        // as a four-digit year, month and day, then 24-hour hours, minutes and seconds.
        tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(notice.getCreTime())));
        tvTile.setText(notice.getTitle());
        tvContent.setText(notice.getContent());
        // The listener sits on the inner layout rather than the whole row, so only taps inside it
        // navigate. notice is final so that the listener can capture it.
        llInside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/sharecable/noticedetail")
                        .withInt("noticeId", notice.getNoticeId())
                        .navigation();

            }
        });
    }
}
