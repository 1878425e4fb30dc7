/*
 * Checks the statistics tab, the merchant table and one merchant's month against earnings and
 * orders written into the test server's store, each stamped at noon of a day counted from today.
 * The fields fix today, the start of this month and of last month, and the Sunday that begins this
 * week, so every expectation is measured from the same dates as the data. Tests that depend on
 * exact sums clear the store first and add only their own records, and then open the tab, because
 * figures load as the screen opens. Row and cell lookups read only laid-out views, so the
 * tall-screen qualifier keeps every merchant row on screen.
 */
package com.brisaria.sharecable.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.sharecable.AppTestBase;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.home.view.activity.EquipmentActivity;
import com.brisaria.sharecable.home.view.activity.SubEquipmentActivity;
import com.brisaria.sharecable.main.view.activity.MainActivity;
import com.brisaria.sharecable.server.Store;
import com.brisaria.sharecable.statistic.view.activity.MchStatisticActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * J36 to J40: the statistics tab (period figures and trends, the device table, the daily chart), the
 * merchant table with its search, phoning a merchant and one merchant's month. Earnings and orders
 * are put in the server replacement's store at days counted from today.
 */
public class StatisticTest extends AppTestBase {
    /**
     * Index 0 is Sunday, which matches DayOfWeek.getValue() % 7 (Monday 1 through Saturday 6,
     * Sunday 7 → 0).
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private final LocalDate today = LocalDate.now();
    private final LocalDate monthStart = today.withDayOfMonth(1);
    private final LocalDate lastMonthStart = monthStart.minusMonths(1);
    /**
     * Weeks start on Sunday. On a Wednesday (value 3) this steps back 3 days, and on a Sunday (7 %
     * 7 = 0) it is today.
     */
    private final LocalDate sunday = today.minusDays(today.getDayOfWeek().getValue() % 7);

    private static long noon(LocalDate day) {
        // Noon in the system zone keeps each timestamp well inside its local day, so day grouping
        // does not depend on the zone.
        return day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private void earning(int agentId, LocalDate day, String amount) {
        Store.Earning earning = new Store.Earning();
        earning.agentId = agentId;
        earning.shareRealAmount = amount;
        earning.creTime = noon(day);
        server.store.earnings.add(earning);
    }

    private void order(int agentId, int mchId, LocalDate day, String status, String amount, String mchShare) {
        Store.Order order = new Store.Order();
        // The id is unique while orders are only added: after clear() the first id is T0, the next
        // T1, and so on.
        order.orderId = "T" + server.store.orders.size();
        order.agentId = agentId;
        order.mchId = mchId;
        order.orderStatus = status;
        order.orderAmount = amount;
        order.mchShareAmount = mchShare;
        order.payTime = noon(day);
        server.store.orders.add(order);
    }

    private void openStatisticsTab() {
        signIn("agent01");
        host.launch(MainActivity.class);
        host.click(R.id.bottomtab_statistics);
    }

    private LRecyclerView openMerchantTab() {
        openStatisticsTab();
        host.click(R.id.ll_statistic_mch);
        LRecyclerView list = host.current.findViewById(R.id.lrev_statistic);
        // Waits until at least one merchant row has been laid out with a name, so callers can look
        // rows up at once.
        host.until(() -> !merchantNames(list).isEmpty());
        return list;
    }

    private String text(int id) {
        return ((TextView) host.current.findViewById(id)).getText().toString();
    }

    /** The rows of the merchant table, by name. */
    private Map<String, View> merchantRows(ViewGroup list) {
        // The LinkedHashMap keeps on-screen order, so merchantNames gives the displayed order.
        // Children without a name view, such as a header or footer, are skipped, and when two rows
        // share a name the later view is kept.
        Map<String, View> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_mch_name);
            if (name != null) {
                rows.put(name.getText().toString(), list.getChildAt(i));
            }
        }
        return rows;
    }

    private List<String> merchantNames(ViewGroup list) {
        return new ArrayList<>(merchantRows(list).keySet());
    }

    private View merchantRow(ViewGroup list, String name) {
        return merchantRows(list).get(name);
    }

    /**
     * The arrow's selected state encodes direction: selected for a rise and not selected for a
     * fall or no trend.
     */
    private void assertTrend(int textId, int arrowId, String text, int colour, int arrowVisibility, boolean up) {
        TextView trend = host.current.findViewById(textId);
        ImageView arrow = host.current.findViewById(arrowId);
        assertEquals(text, trend.getText().toString());
        assertEquals(ContextCompat.getColor(host.current, colour), trend.getCurrentTextColor());
        assertEquals(arrowVisibility, arrow.getVisibility());
        assertEquals(up, arrow.isSelected());
    }

    /** The activities started since the last call, but for the system's permission requests. */
    private static List<Intent> started() {
        // getNextStartedActivity removes each intent it returns, so a call drains the queue;
        // calling once first leaves only intents started after it.
        List<Intent> intents = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                intents.add(intent);
            }
        }
        return intents;
    }

    /** The device count opens the equipment list (own or subordinate) of the row's model. */
    private void assertOpensWithModel(View count, Class<?> screen, String model) {
        // host.next() gives the activity the click started, and the model travels as the "model"
        // string extra.
        count.performClick();
        Activity opened = host.next();
        assertEquals(screen, opened.getClass());
        assertEquals(model, opened.getIntent().getStringExtra("model"));
    }

    @Test
    public void overviewShowsThePeriodFiguresWithTheirTrendsAndTheDevicesByModel() {
        // Clearing the store leaves only the records below, so the sums are exact. Agent 2's
        // records are there to show that another agent's earnings are left out.
        server.store.earnings.clear();
        server.store.orders.clear();
        earning(1, today, "3.00");
        earning(1, lastMonthStart, "2.00");
        earning(2, today, "9.00");
        order(1, 1, today, "S", "4.00", "0.80");
        order(2, 5, today, "S", "2.00", "0.40");
        order(1, 1, today, "I", "6.00", "1.20");
        order(1, 1, lastMonthStart, "S", "12.00", "2.40");
        openStatisticsTab();

        host.until(() -> "3.00".equals(text(R.id.tv_month_amount)));
        // This month's 3.00 against last month's 2.00 is (3 − 2) / 2 = 50.00%, a rise shown in the
        // good colour with the arrow selected.
        assertTrend(R.id.tv_month_amount_trend, R.id.iv_month_amount_trend, "50.00%", R.color.level_good, View.VISIBLE, true);
        assertEquals("6.00", text(R.id.tv_month_order));
        // The order figure of 6.00 against last month's 12.00 is (6 − 12) / 12 = −50%, shown as
        // 50.00% in the bad colour with the arrow not selected.
        assertTrend(R.id.tv_month_order_trend, R.id.iv_month_order_trend, "50.00%", R.color.level_bad, View.VISIBLE, false);
        assertEquals("3.00", text(R.id.tv_week_amount));
        // Last week has no earnings, so no ratio can be formed: the trend shows "----" in the
        // light colour with the arrow hidden.
        assertTrend(R.id.tv_week_amount_trend, R.id.iv_week_amount_trend, "----", R.color.txcolorlight, View.GONE, false);
        assertEquals("6.00", text(R.id.tv_week_order));

        ViewGroup table = host.current.findViewById(R.id.elv_equipment);
        // The device table has one row per model, each with the model name followed by two device
        // counts.
        host.until(() -> table.getChildCount() == 3);
        assertEquals(Arrays.asList("SC-A1", "5", "3"), host.texts(table.getChildAt(0)));
        assertEquals(Arrays.asList("SC-B2", "4", "3"), host.texts(table.getChildAt(1)));
        assertEquals(Arrays.asList("SC-C3", "3", "2"), host.texts(table.getChildAt(2)));
        // The own-device count opens the equipment list and the subordinate count opens the
        // sub-equipment list, each with that row's model.
        assertOpensWithModel(table.getChildAt(1).findViewById(R.id.ll_statistic_myequipment_count), EquipmentActivity.class, "SC-B2");
        assertOpensWithModel(table.getChildAt(2).findViewById(R.id.ll_statistic_subequipment_count), SubEquipmentActivity.class, "SC-C3");
    }

    @Test
    public void chartHasOnePointADayOfEachPeriodWithDaysWithoutEarningsAtZero() {
        server.store.earnings.clear();
        // Two earnings on the same day must be summed into one point (3.00 + 0.50 = 3.5), and
        // agent 2's earning must not appear.
        earning(1, today, "3.00");
        earning(1, today, "0.50");
        earning(1, lastMonthStart, "2.00");
        earning(1, sunday.minusDays(4), "1.50");
        earning(2, today, "9.00");
        // The expected values are keyed by date, so a day that falls in more than one period is
        // expected in each of them.
        Map<LocalDate, Float> amounts = new HashMap<>();
        amounts.put(today, 3.5f);
        amounts.put(lastMonthStart, 2f);
        amounts.put(sunday.minusDays(4), 1.5f);
        openStatisticsTab();

        // Month charts label days as "<day>号" and week charts label them by weekday name.
        Function<LocalDate, String> dayOfMonth = day -> day.getDayOfMonth() + "号";
        Function<LocalDate, String> dayOfWeek = day -> WEEK_DAYS[day.getDayOfWeek().getValue() % 7];
        // Last month runs from its 1st to the day before this month's 1st, whatever its length.
        assertChart(R.id.tv_statistic_lastmon, lastMonthStart, monthStart.minusDays(1), dayOfMonth, amounts);
        assertChart(R.id.tv_statistic_thismon, monthStart, today, dayOfMonth, amounts);
        assertChart(R.id.tv_statistic_thisweek, sunday, today, dayOfWeek, amounts);
        assertChart(R.id.tv_statistic_lastweek, sunday.minusDays(7), sunday.minusDays(1), dayOfWeek, amounts);
    }

    /** After the button, the chart has a point for each day from..to: the day's earnings or 0. */
    private void assertChart(int button, LocalDate from, LocalDate to, Function<LocalDate, String> label,
                             Map<LocalDate, Float> amounts) {
        // Builds one expected value per day, both ends included, with 0 for days without earnings;
        // on a Tuesday, this week gives Sunday to Tuesday, 3 points.
        List<Float> values = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            values.add(amounts.getOrDefault(day, 0f));
            labels.add(label.apply(day));
        }
        host.click(button);
        LineChart chart = host.current.findViewById(R.id.lchart_statistic);
        // The click starts a reload, so the wait lasts until the chart's data exists and equals
        // the expected values.
        host.until(() -> chart.getData() != null && values.equals(points(chart)));
        // The formatter that the app handed to the x axis labels each day's x, and nothing past the last day.
        IAxisValueFormatter formatter = ReflectionHelpers.getField(chart.getXAxis(), "valueFormatter");
        List<String> shown = new ArrayList<>();
        // The loop runs one step past the last day, to x = labels.size(), so the blank label
        // beyond the data is checked as well.
        for (int x = 0; x <= labels.size(); x++) {
            shown.add(formatter.getFormattedValue(x, chart.getXAxis()));
        }
        labels.add("");
        assertEquals(labels, shown);
        assertTrue(host.current.findViewById(button).isSelected());
    }

    private static List<Float> points(LineChart chart) {
        List<Float> points = new ArrayList<>();
        ((LineDataSet) chart.getLineData().getDataSets().get(0)).getValues().forEach(entry -> points.add(entry.getY()));
        return points;
    }

    @Test
    public void dailyFiguresThatFailToLoadSaySo() {
        // The daily-share request fails, so opening the tab must raise the network-error toast.
        server.fail("/agent/statisticsDayShare", 0);
        openStatisticsTab();
        host.untilToast("网络错误");
        // The toasts are reset so the second wait cannot be met by the first screen's toast.
        ShadowToast.reset();
        server.fail("/merchant/mchDayShare", 0);
        // Merchant 2's month is opened straight by its route, and its daily request is failing.
        ARouter.getInstance().build("/sharecable/mchstatistic").withString("mchId", "2").navigation();
        host.next();
        host.untilToast("网络错误");
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp-xhdpi")
    public void merchantTableShowsEachMerchantsMonthAndSearchesByName() {
        // Detaching this device from its merchant matches the single merchant without devices
        // expected below.
        server.store.device("SC10008").mchId = 0;
        server.store.orders.clear();
        // The figures are set for merchant 2: 10.00 completed today, 6.00 in progress today, and
        // 5.00 completed at the start of last month.
        order(1, 2, today, "S", "10.00", "1.50");
        order(1, 2, today, "I", "6.00", "0.90");
        order(1, 2, lastMonthStart, "S", "5.00", "0.75");
        LRecyclerView list = openMerchantTab();

        assertEquals(Arrays.asList("老街茶餐厅", "西湖假日酒店", "星光KTV", "便民超市"), merchantNames(list));
        assertEquals("4", text(R.id.tv_statistic_mchcount));
        assertEquals("1", text(R.id.tv_statistic_noequipment));
        String entered = today.minusDays(90).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        // The amount is 10.00 against 5.00, which is +100.00%. The share is 1.50 against 0.75,
        // also +100.00%. The in-progress 6.00 does not add to the amount, while the order count of
        // 2 against 1 is again +100.00%.
        assertEquals(Arrays.asList("西湖假日酒店", entered, "10.00", "+100.00%", "较上期",
                "1.50", "+100.00%", "较上期", "2", "+100.00%", "较上期",
                "1", "+0.00%", "较上期", "查看更多"), host.texts(merchantRow(list, "西湖假日酒店")));
        // subList(2, 5) skips the name and date. A merchant with nothing now and nothing before
        // shows 0.00 and "----" instead of a percentage.
        assertEquals(Arrays.asList("0.00", "----", "较上期"),
                host.texts(merchantRow(list, "星光KTV")).subList(2, 5));

        host.type(R.id.etStatisticSearch, "酒店");
        host.click(R.id.tv_statistic_search);
        // The search is awaited, because the list reloads and then keeps only names containing the
        // entered word.
        host.until(() -> merchantNames(list).equals(Arrays.asList("西湖假日酒店")));
    }

    @Test
    public void aLaterPageOfTheMerchantTableThatFailedIsAskedForAgain() {
        // Adds 20 merchants with ids 101 to 120 under agent 1; with the seeded ones they make the
        // 24 rows of two pages.
        for (int i = 1; i <= 20; i++) {
            Store.Merchant merchant = new Store.Merchant();
            merchant.mchId = 100 + i;
            merchant.dirAgentId = 1;
            merchant.mchName = "商户" + i;
            merchant.creTime = System.currentTimeMillis();
            server.store.merchants.add(merchant);
        }
        LRecyclerView list = openMerchantTab();
        // The first page holds 20 rows; the rest come only when the list asks for a later page.
        host.until(() -> host.rows(list) == 20);
        laterPageFailsOnceThenLoads(list, "/merchant/mchStatistics", 24);
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp-xhdpi")
    public void phoningAMerchantIsConfirmedFirst() {
        LRecyclerView list = openMerchantTab();
        View row = merchantRow(list, "西湖假日酒店");
        row.findViewById(R.id.ll_expand).performClick();
        // Expanding a row shows the contact, phone number, share rate and device line, and turns
        // the toggle into the collapse label.
        assertTrue(host.texts(row).containsAll(Arrays.asList("刘芳", "13511110002", "15.00%", "线充：2条", "收起")));

        row.findViewById(R.id.ll_call).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("是否拨电话？", "取消", "拨打"), host.texts(dialog.getWindow().getDecorView()));
        // This call drains intents started so far, so the later calls see only what the dialog
        // starts.
        started();
        // Cancelling closes the dialog and starts nothing.
        dialog.findViewById(R.id.negative_button).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(started().isEmpty());

        row.findViewById(R.id.ll_call).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Confirming starts ACTION_DIAL with a tel: URI. That only opens the dialer with the
        // number filled in; it does not place the call.
        dialog.findViewById(R.id.positive_button).performClick();
        Intent dial = started().get(0);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13511110002", dial.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp-xhdpi")
    public void merchantMonthShowsItsTotalsByDayAndAnotherMonthCanBePicked() {
        // Last month as a YearMonth supplies the month number for both the picker cell and the
        // expected title.
        YearMonth lastMonth = YearMonth.from(lastMonthStart);
        server.store.orders.clear();
        // Only merchant 2's completed orders count. Today's 10.00 + 2.00 = 12.00 and 1.50 + 0.30 =
        // 1.80, while the in-progress order and merchant 1's order are left out.
        order(1, 2, today, "S", "10.00", "1.50");
        order(1, 2, today, "S", "2.00", "0.30");
        order(1, 2, today, "I", "6.00", "0.90");
        order(1, 2, lastMonthStart, "S", "5.00", "0.75");
        order(1, 1, today, "S", "8.00", "1.60");
        LRecyclerView list = openMerchantTab();
        merchantRow(list, "西湖假日酒店").findViewById(R.id.ll_mch).performClick();
        assertEquals(MchStatisticActivity.class, host.next().getClass());

        host.until(() -> "12.00".equals(text(R.id.tv_mchstatistic_order)));
        assertEquals(today.getMonthValue() + "月", text(R.id.tv_mchstatistic_time));
        assertEquals("1.80", text(R.id.tv_mchstatistic_earning));
        host.until(() -> "￥1.80".equals(dayAmount(today.getDayOfMonth())));
        // Any other day shows ￥0.00; day 2 is used when today is the 1st, so the cell checked is
        // never today's.
        assertEquals("￥0.00", dayAmount(today.getDayOfMonth() == 1 ? 2 : 1));

        host.click(R.id.head_right_fl);
        Dialog picker = ShadowDialog.getLatestDialog();
        // In January last month lies in the previous year, so the picker is moved back a year
        // instead of a month cell being clicked.
        if (today.getMonthValue() == 1) {
            picker.findViewById(R.id.ll_date_year_left).performClick();
        } else {
            ViewGroup months = picker.findViewById(R.id.gv_date);
            // The month grid starts at January, so its child at index month − 1 is that month;
            // March, for example, is index 2.
            months.getChildAt(lastMonth.getMonthValue() - 1).findViewById(R.id.tv_date_month).performClick();
        }
        picker.findViewById(R.id.tv_date_search).performClick();
        // Last month has only the 5.00 order on its 1st, so the total is 5.00, the earning is
        // 0.75, and cell 1 shows ￥0.75.
        host.until(() -> "5.00".equals(text(R.id.tv_mchstatistic_order)));
        assertEquals(lastMonth.getMonthValue() + "月", text(R.id.tv_mchstatistic_time));
        assertEquals("0.75", text(R.id.tv_mchstatistic_earning));
        host.until(() -> "￥0.75".equals(dayAmount(1)));
        assertFalse(picker.isShowing());
    }

    /** The amount in the month grid's cell of the day. */
    private String dayAmount(int day) {
        // Cells are matched by their date text and not by position, since the grid can start with
        // cells that show no day. The method gives null when no laid-out cell shows the day, so
        // the waits keep retrying.
        ViewGroup grid = host.current.findViewById(R.id.gv_mchstatistic);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (String.valueOf(day).equals(((TextView) cell.findViewById(R.id.tv_mchstatistic_date)).getText().toString())) {
                return ((TextView) cell.findViewById(R.id.tv_mchstatistic_amount)).getText().toString();
            }
        }
        return null;
    }
}
