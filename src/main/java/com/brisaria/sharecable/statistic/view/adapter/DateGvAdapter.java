/*
 * Backs a twelve-cell month picker labelled 1月 to 12月, where cell index i stands for month i+1.
 * Only months inside the window from startMonth to endMonth can be tapped. When startMonth is not
 * below endMonth, the window spans a year change, and which side of it is enabled depends on the
 * selected index. Taps report the zero-based index to OnMonthClickListener, and setSelectedIndex
 * moves the highlight and redraws.
 */
package com.brisaria.sharecable.statistic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brisaria.sharecable.R;

import java.util.ArrayList;
import java.util.List;

public class DateGvAdapter extends BaseAdapter {

    private List<String> months;
    private Context context;
    private OnMonthClickListener listener;
    private int endMonth;
    private int startMonth;
    private int selectedIndex;

    public DateGvAdapter(Context context, int endMonth, int startMonth, OnMonthClickListener listener) {
        this.context = context;
        this.endMonth = endMonth;
        this.startMonth = startMonth;
        this.listener = listener;
        // The end month starts out selected; for example, endMonth 8 selects index 7, the 8月 cell.
        selectedIndex = endMonth - 1;
        months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(i + "月");
        }
    }

    @Override
    public int getCount() {
        return 12;
    }

    @Override
    public Object getItem(int i) {
        return months.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh cell is inflated on every call, so no enabled or selected state carries over
        // from a recycled view.
        View v = LayoutInflater.from(context).inflate(R.layout.item_date_gv, null, false);
        ViewHolder holder = new ViewHolder(v);
        holder.tvDateMonth.setText(months.get(position));
        // 只有起止月份之间的月份可选，起始月份不小于结束月份时按跨年处理
        if (startMonth < endMonth) {
            // Same-year window: for example, startMonth 3 and endMonth 8 enable indices 2 through
            // 7.
            if (position < (startMonth - 1) || position > (endMonth - 1)) {
                holder.tvDateMonth.setEnabled(false);
            } else {
                holder.tvDateMonth.setEnabled(true);
                if (selectedIndex == position) {
                    holder.tvDateMonth.setSelected(true);
                } else {
                    holder.tvDateMonth.setSelected(false);
                }
            }
        } else {
            // A selection after the end month lies in the earlier year, so every month from the
            // start month on is enabled; for example, startMonth 9, endMonth 4 and selectedIndex
            // 10 enable indices 8 to 11.
            if (selectedIndex > endMonth - 1) {
                if (position < startMonth - 1) {
                    holder.tvDateMonth.setEnabled(false);
                } else {
                    holder.tvDateMonth.setEnabled(true);
                    if (selectedIndex == position) {
                        holder.tvDateMonth.setSelected(true);
                    } else {
                        holder.tvDateMonth.setSelected(false);
                    }
                }
            } else {
                // Otherwise the selection is in the later year, and only months up to the end
                // month are enabled: indices 0 to 3 in the same example.
                if (position > endMonth - 1) {
                    holder.tvDateMonth.setEnabled(false);
                } else {
                    holder.tvDateMonth.setEnabled(true);
                    if (selectedIndex == position) {
                        holder.tvDateMonth.setSelected(true);
                    } else {
                        holder.tvDateMonth.setSelected(false);
                    }
                }
            }
        }
        // Disabled cells get the listener too, but Android does not deliver clicks to disabled
        // views.
        holder.tvDateMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMonthClick(position);
            }
        });
        return v;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView tvDateMonth;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnMonthClickListener {
        void onMonthClick(int index);
    }
}
