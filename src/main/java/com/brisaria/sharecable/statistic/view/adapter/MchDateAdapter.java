/*
 * Lays out one month as calendar cells: blank cells for the weekdays before the 1st, then one cell
 * per day carrying that day's share total. buildDays derives the cells from the month string and
 * the totals list. setMonth and setTotals only store their values, while the overridden
 * notifyDataSetChanged rebuilds the cells before redrawing, so callers must notify after changing
 * either.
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
import com.brisaria.sharecable.util.MoneyFormatter;
import com.brisaria.sharecable.statistic.model.bean.MchDayData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MchDateAdapter extends BaseAdapter {

    private List<MchDayData> days;
    private Context context;
    private String month;
    private List<MchDayData> totals;

    public void setTotals(List<MchDayData> totals) {
        this.totals = totals;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * totals must be non-null here, since buildDays calls size on it straight away.
     */
    public MchDateAdapter(Context context, List<MchDayData> totals, String month) {
        this.context = context;
        this.totals = totals;
        this.month = month;
        buildDays(this.month);
    }

    @Override
    public int getCount() {
        return days == null ? 0 : days.size();
    }

    @Override
    public Object getItem(int i) {
        return days.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_mch_date, null, false);
        ViewHolder holder = new ViewHolder(v);
        MchDayData day = days.get(i);
        // Blank leading cells show no text at all.
        if (day.isEmpty()) {
            holder.tvMchstatisticAmount.setText("");
            holder.tvMchstatisticDate.setText("");
        } else {
            // For a day cell, getShareTotal already holds either the MoneyFormatter result or
            // "0.00".
            holder.tvMchstatisticAmount.setText("￥" + day.getShareTotal());
            holder.tvMchstatisticDate.setText("" + day.getShareDate());
        }
        return v;
    }

    @Override
    public void notifyDataSetChanged() {
        buildDays(month);
        super.notifyDataSetChanged();
    }

    public void buildDays(String month) {
        Date date;
        // The month must match "yyyy-MM"; parsing gives midnight on the 1st of that month.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        try {
            date = sdf.parse(month);
        } catch (ParseException e) {
            date = null;
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so this is the number of blanks before
        // the 1st in a Sunday-first row; a month starting on a Wednesday gets 3.
        int firstOfMonth = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Rolling back one day from the 1st wraps to the last day of the same month without
        // changing the month, which gives its length, for example 30 for a 30-day month.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        int totalOfTheMonth = calendar.get(Calendar.DAY_OF_MONTH);
        days = new ArrayList<>();
        days.clear();
        if (firstOfMonth > 6) {
            firstOfMonth = 0;
        }
        // 1号之前按星期补齐空白格
        for (int i = 0; i < firstOfMonth; i++) {
            days.add(new MchDayData(true));
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Reset to the 1st, because the roll left the calendar on the last day.
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 1; i <= totalOfTheMonth; i++) {
            MchDayData day = new MchDayData();
            day.setShareDate("" + i);
            day.setEmpty(false);
            // With no totals the loop below never runs, so the zero is set here.
            if (totals.size() <= 0) {
                day.setShareTotal("0.00");
            }
            // 按日期匹配当天收益，没有记录则为0
            for (MchDayData total : totals) {
                // Totals are matched on the full "yyyy-MM-dd" text and the first match wins; if
                // none match, the last else branch leaves 0.00.
                if (format.format(calendar.getTime()).equals(total.getShareDate())) {
                    day.setShareTotal(MoneyFormatter.format(total.getShareTotal()));
                    break;
                } else {
                    day.setShareTotal("0.00");
                }
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            days.add(day);
        }
    }

    static class ViewHolder {
        TextView tvMchstatisticDate;
        TextView tvMchstatisticAmount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
