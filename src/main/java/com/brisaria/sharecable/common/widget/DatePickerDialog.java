/*
 * Builds the picker dialog anew on each show call and keeps its pickers in fields, so
 * getPickedDate reads whatever show last created and must not run before it. The bounds are fixed
 * at construction as midnight Calendars. show clamps the starting day into them, and updateRanges
 * narrows the month and day ranges whenever the year or month changes. Text is read through parse
 * and parseDay, which only look at the first ten characters, while time pulls the hour and minute
 * from the raw text.
 */
package com.brisaria.sharecable.common.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择弹窗: 年、月、日三个 NumberPicker (showSpecificTime(true) 时再加时、分), 可选范围为构造时给出的
 * [begin, end] ("yyyy-MM-dd"). 月份随年份、日随年月收窄到范围内. 点确定把选中的 "yyyy-MM-dd"
 * (带时间时 "yyyy-MM-dd HH:mm") 交给 OnDatePickListener.
 */
public class DatePickerDialog {

    public interface OnDatePickListener {
        void onDatePicked(String date);
    }

    private final Activity activity;
    private final OnDatePickListener listener;
    /**
     * Both bounds are Calendars owned by this object. Only the constructor may move end, and
     * nothing changes either one afterwards.
     */
    private final Calendar begin;
    private final Calendar end;

    private String title;
    private boolean cancelable = true;
    private boolean loop = true;
    private boolean specificTime = false;

    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;

    /**
     * @param begin first pickable day "yyyy-MM-dd"; an unreadable value means 1900-01-01
     * @param end   last pickable day "yyyy-MM-dd"; an unreadable value means today
     */
    public DatePickerDialog(Activity activity, OnDatePickListener listener, String begin, String end) {
        this.activity = activity;
        this.listener = listener;
        this.begin = parse(begin, "1900-01-01");
        // An unreadable or too-short end falls back to today at midnight.
        this.end = parse(end, null);
        // An end before begin is pulled up to begin, which leaves a one-day range instead of an
        // empty one.
        if (this.end.before(this.begin)) {
            this.end.setTime(this.begin.getTime());
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * 是否循环滚动 (past the last value back to the first).
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * 是否同时选择时、分; the result is then "yyyy-MM-dd HH:mm".
     */
    public void showSpecificTime(boolean show) {
        this.specificTime = show;
    }

    /**
     * Opens the dialog with the given day ("yyyy-MM-dd", optionally followed by " HH:mm")
     * selected; a day outside [begin, end] selects the nearer bound, an unreadable one today (or
     * the nearer bound).
     */
    public void show(String selected) {
        // Only the day is clamped. The hour and minute below still come from the raw selected
        // text, even when the day was moved to a bound.
        Calendar day = parse(selected, null);
        if (day.after(end)) {
            day.setTime(end.getTime());
        } else if (day.before(begin)) {
            day.setTime(begin.getTime());
        }

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        yearPicker = addPicker(content, begin.get(Calendar.YEAR), end.get(Calendar.YEAR), day.get(Calendar.YEAR));
        monthPicker = addPicker(content, 1, 12, day.get(Calendar.MONTH) + 1);
        // The days start at 1 to 31 and are cut to the real month length by updateRanges below.
        dayPicker = addPicker(content, 1, 31, day.get(Calendar.DAY_OF_MONTH));
        if (specificTime) {
            hourPicker = addPicker(content, 0, 23, time(selected, 11));
            minutePicker = addPicker(content, 0, 59, time(selected, 14));
            hourPicker.setWrapSelectorWheel(loop);
            minutePicker.setWrapSelectorWheel(loop);
        }
        // Only the year and the month affect other ranges, so the day, hour and minute pickers get
        // no listener.
        NumberPicker.OnValueChangeListener rangeUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        yearPicker.setOnValueChangedListener(rangeUpdater);
        monthPicker.setOnValueChangedListener(rangeUpdater);
        // This call is needed once before showing, because the initial month and day ranges are
        // still the full defaults.
        updateRanges();

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(content)
                .setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // With a null listener the confirm button just closes the dialog.
                        if (listener != null) {
                            listener.onDatePicked(getPickedDate());
                        }
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * The date currently on the pickers, in the form handed to the listener.
     */
    public String getPickedDate() {
        // Locale.CHINA keeps the digits ASCII and %04d pads short years, so the output matches the
        // form that parse reads back.
        String date = String.format(Locale.CHINA, "%04d-%02d-%02d",
                yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
        if (specificTime) {
            date += String.format(Locale.CHINA, " %02d:%02d", hourPicker.getValue(), minutePicker.getValue());
        }
        return date;
    }

    /**
     * Narrows the months to the bounds of the chosen year and the days to the chosen month;
     * NumberPicker moves a value that falls outside into the new range.
     */
    private void updateRanges() {
        int year = yearPicker.getValue();
        // For example, if begin falls in month 3 of year Y and Y is picked, the months run 3 to
        // 12. In end's year they stop at end's month, and in any year strictly between they run 1
        // to 12.
        monthPicker.setMinValue(year == begin.get(Calendar.YEAR) ? begin.get(Calendar.MONTH) + 1 : 1);
        monthPicker.setMaxValue(year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12);
        int month = monthPicker.getValue();

        Calendar first = Calendar.getInstance();
        first.clear();
        // first is the chosen month's first day, and getActualMaximum gives that month's length,
        // such as 29 for February in a leap year.
        first.set(year, month - 1, 1);
        boolean beginMonth = year == begin.get(Calendar.YEAR) && month == begin.get(Calendar.MONTH) + 1;
        boolean endMonth = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1;
        // For example, if begin is on day 15 of the picked month and end lies in a later month,
        // the days run from 15 to the month's last day.
        dayPicker.setMinValue(beginMonth ? begin.get(Calendar.DAY_OF_MONTH) : 1);
        dayPicker.setMaxValue(endMonth ? end.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH));

        // a range change turns wrapping back on, so it is set after the ranges
        yearPicker.setWrapSelectorWheel(loop);
        monthPicker.setWrapSelectorWheel(loop);
        dayPicker.setWrapSelectorWheel(loop);
    }

    private NumberPicker addPicker(LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(activity);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // A width of zero with weight 1 gives every picker an equal share of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        parent.addView(picker, params);
        return picker;
    }

    /**
     * The two-digit number at index in "yyyy-MM-dd HH:mm", or 0 when the text has no time.
     */
    private static int time(String text, int index) {
        try {
            // In "yyyy-MM-dd HH:mm" the hour sits at index 11 and the minute at index 14. Null,
            // short or non-numeric text throws a RuntimeException, which yields 0.
            return Integer.parseInt(text.substring(index, index + 2));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Reads the leading "yyyy-MM-dd" of text (at midnight); an unreadable text falls back to
     * fallback, and to today when that is null too.
     */
    private static Calendar parse(String text, String fallback) {
        Date date = parseDay(text);
        if (date == null) {
            date = parseDay(fallback);
        }
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        } else {
            // This branch runs only when both texts are unreadable. Zeroing the time makes today
            // compare like a parsed day, which is always at midnight.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }
        return calendar;
    }

    private static Date parseDay(String text) {
        // Text shorter than ten characters cannot hold a full day, so it counts as unreadable.
        if (text == null || text.length() < 10) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them over
        // into the next year.
        format.setLenient(false);
        try {
            return format.parse(text.substring(0, 10));
        } catch (ParseException e) {
            return null;
        }
    }
}
