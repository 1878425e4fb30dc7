/*
 * Month picker dialog that reports the chosen year and month as a "year-month" string. onCreate
 * sets the layout, then binds the view fields and click handlers, then builds the month grid, and
 * this order is needed because binding needs the inflated layout and initViews needs the bound
 * fields. selectedMonth holds a 1-based month that grid taps and the year toggles update. The
 * search button sends the year text joined with selectedMonth to the listener.
 */
package com.brisaria.sharecable.statistic.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brisaria.sharecable.R;
import com.brisaria.sharecable.statistic.view.adapter.DateGvAdapter;

import java.util.Calendar;
import java.util.Date;

public class DateChooseDialog extends Dialog {

    TextView tvDateYear;
    GridView gvDate;
    TextView tvDateClose;
    TextView tvDateSearch;
    LinearLayout llDateYearLeft;
    LinearLayout llDateYearRight;

    private DateGvAdapter dateAdapter;
    private Context context;
    private int selectedMonth;
    private Calendar calendar;

    public interface DateSelectListener {
        void onDateSelected(String date);
    }

    private DateSelectListener listener;

    public DateChooseDialog(Context context, DateSelectListener listener) {
        super(context, R.style.DateChooseDialogTheme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_choose);
        // Back and outside taps do not close it; only the close or search buttons do.
        setCancelable(false);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        tvDateYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        // Whether the year toggle is shown depends on the current month, with months below 6
        // showing the left toggle.
        if (selectedMonth < 6) {
            llDateYearLeft.setVisibility(View.VISIBLE);
            llDateYearRight.setVisibility(View.GONE);
        } else {
            llDateYearLeft.setVisibility(View.GONE);
            llDateYearRight.setVisibility(View.GONE);
        }
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        // Month five months back, wrapping into the previous year
        int fromMonth = currentMonth <= 5 ? currentMonth + 12 - 5 : currentMonth - 5;
        dateAdapter = new DateGvAdapter(context, currentMonth, fromMonth, new DateGvAdapter.OnMonthClickListener() {
            @Override
            public void onMonthClick(int index) {
                dateAdapter.setSelectedIndex(index);
                // The grid passes a 0-based index, so index 0 becomes month 1.
                selectedMonth = index + 1;
            }
        });
        gvDate.setAdapter(dateAdapter);
    }

    public void onLlDateYearLeftClicked() {
        llDateYearLeft.setVisibility(View.GONE);
        llDateYearRight.setVisibility(View.VISIBLE);
        // Shows the previous year and preselects December, index 11 in the grid.
        tvDateYear.setText(String.valueOf(calendar.get(Calendar.YEAR) - 1));
        dateAdapter.setSelectedIndex(11);
        selectedMonth = 12;
        dateAdapter.notifyDataSetChanged();
    }

    public void onLlDateYearRightClicked() {
        llDateYearLeft.setVisibility(View.VISIBLE);
        llDateYearRight.setVisibility(View.GONE);
        tvDateYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        dateAdapter.setSelectedIndex(currentMonth - 1);
        selectedMonth = currentMonth;
        dateAdapter.notifyDataSetChanged();
    }

    public void onTvDateCloseClicked() {
        dismiss();
    }

    public void onTvDateSearchClicked() {
        // Without a listener nothing is sent and the dialog stays open.
        if (listener != null) {
            // The month is not zero-padded, so July gives the year text followed by "-7".
            String date = tvDateYear.getText().toString().trim() + "-" + selectedMonth;
            listener.onDateSelected(date);
            dismiss();
        }
    }

}
