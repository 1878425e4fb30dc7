/*
 * Robolectric tests for the earnings list, the earnings filter form and its result list, all run
 * against the fake server whose seeded records the totals and row counts depend on. Each test
 * signs in, launches a screen through the shared host and polls with host.until, because the
 * screens load their data asynchronously. The paging checks use the base class's
 * laterPageFailsOnceThenLoads to make a later page fail once and then expect it to load on retry.
 * The date helpers always read the most recently shown dialog, so a date dialog must be open
 * before they are called.
 */
package com.brisaria.sharecable.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisaria.sharecable.AppTestBase;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.home.view.activity.EarningActivity;
import com.brisaria.sharecable.home.view.activity.EarningScreenActivity;
import com.brisaria.sharecable.home.view.activity.EarningScreenResultActivity;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J11 the earnings list and J12 filtering it. */
public class EarningTest extends AppTestBase {

    /**
     * Reads from host.current, which host.next() moves to the newly opened screen, so after a
     * navigation this sees the new screen's views.
     */
    private String text(int id) {
        return ((TextView) host.current.findViewById(id)).getText().toString();
    }

    /** The year, month and day pickers of the date dialog that is showing. */
    private List<NumberPicker> pickers() {
        // The pickers come back in year, month, day order, and pick and the range checks rely on
        // that order.
        return host.pickers(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Sets the pickers of the showing date dialog and confirms it. */
    private void pick(int year, int month, int day) {
        List<NumberPicker> pickers = pickers();
        pickers.get(0).setValue(year);
        pickers.get(1).setValue(month);
        pickers.get(2).setValue(day);
        // The chosen date only reaches the form once the positive button is clicked; setting the
        // pickers alone leaves the form unchanged.
        host.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void earningsAreTotalledAndPagedTwentyAtATime() {
        signIn("agent01");
        host.launch(EarningActivity.class);
        // Waits for the total rather than asserting it at once, because the figure arrives from
        // the server after launch.
        host.until(() -> "48.25元".equals(text(R.id.tv_earning)));
        RecyclerView list = host.current.findViewById(R.id.lrev_earning);
        // The first request fills exactly one page of 20 rows even though more records exist.
        host.until(() -> host.rows(list) == 20);
        assertTrue(host.texts().containsAll(Arrays.asList("SC20001", "李四", "0.80元")));

        // Makes the next page fail once and expects the retry to bring the list to 23 rows, which
        // is 20 from the first page plus 3 from the second.
        laterPageFailsOnceThenLoads(list, "/shareRecord/queryListShareRecordOfApp", 23);
        // at the end the list asks once more, finds no more and says so when scrolled to again
        host.scrollToEnd(list);
        host.scrollToEnd(list);
        assertTrue(host.texts().contains("已经到底了"));
        // The extra end-of-list request adds no rows.
        assertEquals(23, host.rows(list));

        // The header's right button opens the filter form.
        host.click(R.id.head_right_fl);
        assertEquals(EarningScreenActivity.class, host.next().getClass());
    }

    @Test
    public void filterByDeviceSourceAndDatesListsTheMatchingEarnings() {
        signIn("agent01");
        host.launch(EarningScreenActivity.class);
        String today = LocalDate.now().toString();
        // The device field holds only part of a code, and the result below shows it still matches
        // 4 seeded records.
        host.type(R.id.et_earningscreen_sncode, "SC2000");
        host.type(R.id.et_earningscreen_mchno, "李四");
        host.click(R.id.ll_earningscreen_begin_time);
        // 1900 is the lowest year the begin picker allows, so this start date covers every seeded
        // record.
        pick(1900, 1, 1);
        assertEquals("1900-01-01", text(R.id.tv_earningscreen_begin_time));
        // The end date defaults to today without being picked.
        assertEquals(today, text(R.id.tv_earningscreen_end_time));

        host.click(R.id.tv_earningscreen_screen);
        assertEquals(EarningScreenResultActivity.class, host.next().getClass());
        host.until(() -> "3.00元".equals(text(R.id.tv_earningresult_amount)));
        // The result header shows the range as begin date, then the 至 separator, then end date.
        assertEquals("1900-01-01至" + today, text(R.id.tv_earningresult_time));
        RecyclerView list = host.current.findViewById(R.id.lrev_earningresult);
        host.until(() -> host.rows(list) == 4);
    }

    @Test
    public void filteredEarningsAskForAFailedPageAgain() {
        signIn("agent01");
        host.launch(EarningScreenActivity.class);
        host.click(R.id.ll_earningscreen_begin_time);
        pick(1900, 1, 1);
        host.click(R.id.tv_earningscreen_screen);
        host.next();
        RecyclerView list = host.current.findViewById(R.id.lrev_earningresult);
        host.until(() -> host.rows(list) == 20);
        // The filtered list pages through the same server path as the unfiltered one, and only a
        // start date was set, so it also holds 23 records.
        laterPageFailsOnceThenLoads(list, "/shareRecord/queryListShareRecordOfApp", 23);
    }

    @Test
    public void datePickersKeepTheBeginNotAfterTheEndAndTheEndNotAfterToday() {
        signIn("agent01");
        host.launch(EarningScreenActivity.class);
        LocalDate today = LocalDate.now();

        host.click(R.id.ll_earningscreen_begin_time);
        List<NumberPicker> begin = pickers();
        // The begin picker runs from 1900 up to today, with month and day capped at today's
        // values.
        assertEquals(1900, begin.get(0).getMinValue());
        assertEquals(today.getYear(), begin.get(0).getMaxValue());
        assertEquals(today.getMonthValue(), begin.get(1).getMaxValue());
        assertEquals(today.getDayOfMonth(), begin.get(2).getMaxValue());
        // Choosing 1999 as the begin date makes 1999 the lowest year of the end picker.
        pick(1999, 1, 1);

        host.click(R.id.ll_earningscreen_end_time);
        List<NumberPicker> end = pickers();
        assertEquals(1999, end.get(0).getMinValue());
        assertEquals(today.getYear(), end.get(0).getMaxValue());
        // The end picker opens on today's date.
        assertEquals(today.getDayOfMonth(), end.get(2).getValue());
        pick(2000, 1, 1);
        assertEquals("2000-01-01", text(R.id.tv_earningscreen_end_time));

        // the begin picker now ends on the chosen end and opens on it
        host.click(R.id.ll_earningscreen_begin_time);
        begin = pickers();
        assertEquals(2000, begin.get(0).getMaxValue());
        assertEquals(2000, begin.get(0).getValue());
        // With the end date at 2000-01-01 and the year at its maximum, month and day are both
        // capped at 1.
        assertEquals(1, begin.get(1).getMaxValue());
        assertEquals(1, begin.get(2).getMaxValue());
    }
}
