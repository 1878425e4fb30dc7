/*
 * Drives the order screens against the test server's store: each test signs in, opens the list
 * from a home tile or by route, waits for rows and totals, and then checks tabs, badges, the
 * filter screen, the filtered result list or an order's detail. The helpers read views by id:
 * page() finds a tab's fragment, row() reads the texts of a data row, and badge() reads a tab's
 * count. Orders must be added to the store before a screen is opened, because the list asks the
 * server as it opens. server.fail() has to be set before that request is made, and server.answer()
 * restores normal replies before any retry.
 */
package com.brisaria.sharecable.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.sharecable.AppTestBase;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.home.model.bean.OrderParam;
import com.brisaria.sharecable.home.view.activity.OrderActivity;
import com.brisaria.sharecable.home.view.activity.OrderDetailActivity;
import com.brisaria.sharecable.home.view.activity.OrderScreenActivity;
import com.brisaria.sharecable.home.view.activity.OrderScreenResultActivity;
import com.brisaria.sharecable.main.view.activity.MainActivity;
import com.brisaria.sharecable.server.Store;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J13 to J15: the order lists of the two tabs, filtering them, and an order's detail. */
public class OrderTest extends AppTestBase {

    /** Signed in as agent01, opens the orders from the home tab's tile. */
    private OrderActivity openOrders(int tile) {
        // The order is fixed: sign in, launch the main screen, click the tile, and only then take
        // the next started activity; the cast throws if the tile opens some other screen.
        signIn("agent01");
        host.launch(MainActivity.class);
        host.click(tile);
        return (OrderActivity) host.next();
    }

    /** The view of the order tab at position. */
    private static View page(OrderActivity orders, int position) {
        // The tag follows the "android:switcher:<pager id>:<position>" form that a
        // FragmentPagerAdapter gives its fragments. If that page has not been created,
        // findFragmentByTag returns null and getView throws.
        return orders.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_order + ":" + position).getView();
    }

    /**
     * Throws if the id is missing or the view is not a TextView, so a wrong id fails the test
     * rather than reading an empty text.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searching from the decor view reaches views in any part of the activity's window.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The texts shown in the listed row at index. */
    private List<String> row(View root, int listId, int index) {
        RecyclerView list = root.findViewById(listId);
        // List positions are shifted by one because position 0 is not a data row, so data row 0 is
        // at position 1. Only rows that are laid out can be read this way.
        return host.texts(list.getLayoutManager().findViewByPosition(index + 1));
    }

    /** The count badge of the tab at position. */
    private static String badge(OrderActivity orders, int position) {
        // Child 1 of each tab is its badge. A hidden badge gives "", so a hidden badge and a shown
        // "0" are told apart.
        ViewGroup tab = (ViewGroup) ((ViewGroup) orders.findViewById(R.id.tab_order)).getChildAt(position);
        TextView badge = (TextView) tab.getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void todaysOwnAndSubAgentOrders() {
        OrderActivity orders = openOrders(R.id.ll_home_today_order);
        assertEquals("今日订单", text(orders.findViewById(R.id.head_order), R.id.head_title));

        // own orders of today: two renting (no earning yet) and one completed
        View own = page(orders, 0);
        // The row count and the total earning are awaited together, since both have to be filled
        // in before the amount and row checks below mean anything.
        host.until(() -> host.rows(own.findViewById(R.id.lrev_order)) == 3 && "1.10元".equals(text(own, R.id.tv_order_total_earning)));
        assertEquals("10.00元", text(own, R.id.tv_order_amount));
        List<String> first = row(own, R.id.lrev_order, 0);
        assertTrue(first.toString(), first.containsAll(List.of("ORD0025", "租借中", "SC-B2", "SC10004", "西湖假日酒店",
                "6元充12小时", "3.90元")));
        // Rows of one's own orders carry no sub-agent name; that name appears only on the second
        // tab.
        assertFalse(first.contains("张三"));
        assertTrue(row(own, R.id.lrev_order, 2).contains("已完成"));

        // the sub-agents' orders of today, with the parent's share and the sub-agent's name
        ((ViewGroup) orders.findViewById(R.id.tab_order)).getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.vp_order)).getCurrentItem());
        View lower = page(orders, 1);
        // The sub-agent tab has its own list and totals, which show the parent's share and not the
        // order amount.
        host.until(() -> host.rows(lower.findViewById(R.id.lrev_order)) == 1 && "0.80元".equals(text(lower, R.id.tv_order_total_earning)));
        assertEquals("4.00元", text(lower, R.id.tv_order_amount));
        List<String> only = row(lower, R.id.lrev_order, 0);
        assertTrue(only.toString(), only.containsAll(List.of("ORD0023", "李四", "0.80元")));
        // A sub-agent row names the sub-agent and not the merchant.
        assertFalse(only.contains("阳光网咖"));
        // Both badges are filled even though only one tab's list is being looked at, and each
        // matches that tab's row count.
        assertEquals("3", badge(orders, 0));
        assertEquals("1", badge(orders, 1));

        // today's filter keeps to today: no date row
        host.click(R.id.head_right_fl);
        // The filter opens from the second tab, where the agency field applies. For today's list
        // the date rows are hidden, because the period is fixed to today.
        OrderScreenActivity screen = (OrderScreenActivity) host.next();
        assertEquals(View.GONE, screen.findViewById(R.id.ll_orderscreen_time).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_orderscreen_mchname).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_orderscreen_agency).getVisibility());
    }

    /** 7 more completed orders: 25 of agent01's own in all. */
    private static void addOwnOrders() {
        // Adds ORD101 to ORD107 under agent 1. Their pay time of 50 days back keeps them out of
        // today's list but in the full list.
        for (int i = 1; i <= 7; i++) {
            Store.Order order = new Store.Order();
            order.orderId = "ORD10" + i;
            order.deviceSn = "SC10006";
            order.modelNo = "SC-A1";
            order.agentId = 1;
            order.mchId = 3;
            order.orderAmount = "2.00";
            order.orderStatus = "S";
            order.payType = "TW";
            order.packageAmount = "2";
            order.packageTime = "2";
            order.mchShareAmount = "0.50";
            order.agentShareAmount = "1.10";
            order.dirAgentShareAmount = "0.00";
            // The L is needed: 50 × 24 × 3600 × 1000 = 4,320,000,000, which is beyond int's
            // maximum of 2,147,483,647 and would overflow as int arithmetic.
            order.payTime = System.currentTimeMillis() - 50L * 24 * 3600 * 1000;
            server.store.orders.add(order);
        }
    }

    @Test
    public void allOwnOrdersAreListedTwentyAPage() {
        addOwnOrders();
        OrderActivity orders = openOrders(R.id.ql_home_order);
        assertEquals("全部订单", text(orders.findViewById(R.id.head_order), R.id.head_title));

        View own = page(orders, 0);
        // With 25 orders only the first 20 rows are listed. Of the totals, the seven added orders
        // bring 7 × 1.10 = 7.70 to the earnings and 7 × 2.00 = 14.00 to the amount.
        host.until(() -> host.rows(own.findViewById(R.id.lrev_order)) == 20 && "50.95元".equals(text(own, R.id.tv_order_total_earning)));
        assertEquals("93.00元", text(own, R.id.tv_order_amount));
        assertEquals("25", badge(orders, 0));
        assertEquals("7", badge(orders, 1));

        // scrolled to its end, the list loads the second page (asked for again after it failed); then
        // it is at its end
        RecyclerView list = own.findViewById(R.id.lrev_order);
        laterPageFailsOnceThenLoads(list, "/tradeOrder/queryListTradeOrder", 25);
        // Each scroll to the last item can start the load of a further page, so the scroll is
        // repeated inside the wait until the end-of-list footer text appears.
        host.until(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return host.texts(list).contains("已经到底了");
        });
        // The 25th row is the last order added, so the added orders are listed after the seeded
        // ones.
        assertTrue(row(own, R.id.lrev_order, 24).contains("ORD107"));
    }

    @Test
    public void aFailedFirstPageIsLoadedAgainFromTheErrorView() {
        // The first request fails, so the list shows its error view in place of rows.
        server.fail("/tradeOrder/queryListTradeOrder", 0);
        OrderActivity orders = openOrders(R.id.ll_home_today_order);
        host.until(() -> host.texts().contains("加载失败，点击重试"));
        // Normal replies are restored before the retry; otherwise the retry would fail again and
        // the rows would never arrive.
        server.answer("/tradeOrder/queryListTradeOrder");
        host.clickText("加载失败，点击重试");
        host.until(() -> host.rows(page(orders, 0).findViewById(R.id.lrev_order)) == 3);
        assertFalse(host.texts().contains("加载失败，点击重试"));
    }

    @Test
    public void subAgentOrdersFilteredByAgentModelAndDates() {
        // The full-order tile is used here, so the filter screen that opens from the second tab
        // shows its date row.
        OrderActivity orders = openOrders(R.id.ql_home_order);
        ((ViewGroup) orders.findViewById(R.id.tab_order)).getChildAt(1).performClick();
        host.click(R.id.head_right_fl);
        OrderScreenActivity screen = (OrderScreenActivity) host.next();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_orderscreen_time).getVisibility());

        // the models come from the server, after "全部"
        GridView models = screen.findViewById(R.id.egv_orderscreen);
        // The grid holds 4 entries: the leading "all" entry and three models from the server. That
        // is why the first model is at index 1 and SC-B2 is at index 2.
        host.until(() -> models.getAdapter().getCount() == 4);
        assertEquals("SC-B2", models.getAdapter().getItem(2));
        // performItemClick(view, position, id) selects position 2, which is SC-B2, without a real
        // touch.
        models.performItemClick(null, 2, 2);
        host.type(R.id.et_orderscreen_agency, "李四");

        // the begin date one year back; the end date stays today
        host.click(R.id.ll_orderscreen_begin_time);
        // The date picker comes up as the latest dialog. Its first NumberPicker is taken to be the
        // year, and one is taken off it before the positive button confirms.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker year = host.pickers(picker.getWindow().getDecorView()).get(0);
        year.setValue(year.getValue() - 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // LocalDate.toString gives yyyy-MM-dd, the form the screen is expected to show for the
        // chosen date.
        String begin = LocalDate.now().minusYears(1).toString();
        host.until(() -> begin.equals(text(screen, R.id.tv_orderscreen_begin_time)));

        host.click(R.id.tv_orderscreen_screen);
        OrderScreenResultActivity result = (OrderScreenResultActivity) host.next();
        View root = result.getWindow().getDecorView();
        // The result list and its earning total are awaited together. The count "2条" and the
        // period "<begin>至<today>" are then read from the same screen.
        host.until(() -> host.rows(root.findViewById(R.id.lrev_orderscreenresult)) == 2
                && "1.80元".equals(text(root, R.id.tv_orderscreenresult_total_earning)));
        assertEquals("9.00元", text(root, R.id.tv_orderscreenresult_order_amount));
        assertEquals("2条", text(root, R.id.tv_orderscreenresult_num));
        assertEquals(begin + "至" + LocalDate.now(), text(root, R.id.tv_orderscreenresult_time));
        assertTrue(row(root, R.id.lrev_orderscreenresult, 0).containsAll(List.of("ORD0014", "SC-B2", "李四", "0.60元")));
        assertTrue(row(root, R.id.lrev_orderscreenresult, 1).contains("ORD0006"));
    }

    @Test
    public void filteredOrdersAskAgainForAFailedFirstOrLaterPage() {
        addOwnOrders();
        // Signing in without launching the main screen is enough here, because the result screen
        // is opened straight by its route with a filter object.
        signIn("agent01");
        OrderParam param = new OrderParam();
        // A begin date of 1900-01-01 takes in every order, the added 50-day-old ones included, so
        // 25 orders match.
        param.setBeginTime("1900-01-01");
        param.setEndTime(LocalDate.now().toString());
        // The first request fails with the given status, which shows both a toast and the error
        // view.
        server.fail("/tradeOrder/queryListTradeOrder", 502);
        ARouter.getInstance().build("/sharecable/orderscreenresult").withObject("param", param).navigation();
        host.next();
        host.untilToast("网络错误");

        // the error view's retry asks for the first page again
        server.answer("/tradeOrder/queryListTradeOrder");
        host.clickText("加载失败，点击重试");
        // host.current is the result screen opened above, so its list is read without a cast.
        RecyclerView list = host.current.findViewById(R.id.lrev_orderscreenresult);
        // After the retry, the first page brings 20 of the 25 rows. Later pages then go through
        // the same fail-once check as the unfiltered list.
        host.until(() -> host.rows(list) == 20);

        // a failed second page is asked for again when the list is scrolled to its end once more
        laterPageFailsOnceThenLoads(list, "/tradeOrder/queryListTradeOrder", 25);
    }

    @Test
    public void detailOfAnOwnOrderFromItsRow() {
        OrderActivity orders = openOrders(R.id.ll_home_today_order);
        View own = page(orders, 0);
        host.until(() -> host.rows(own.findViewById(R.id.lrev_order)) == 3);
        ((RecyclerView) own.findViewById(R.id.lrev_order)).getLayoutManager().findViewByPosition(1).performClick();

        OrderDetailActivity detail = (OrderDetailActivity) host.next();
        host.until(() -> "ORD0025".equals(text(detail, R.id.tv_orderdetail_orderid)));
        assertEquals("租借中", text(detail, R.id.tv_orderdetail_status));
        assertEquals("SC10004", text(detail, R.id.tv_orderdetail_sncode));
        // For one's own order, the detail names the merchant, shows the merchant's address row,
        // and marks the left column with the merchant suffix.
        assertEquals("商户名称", text(detail, R.id.tv_orderdetail_mchname_lable));
        assertEquals("西湖假日酒店", text(detail, R.id.tv_orderdetail_mchname));
        assertEquals("浙江省杭州市上城区,南山路58号", text(detail, R.id.tv_orderdetail_mchaddress));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_orderdetail_mchaddress).getVisibility());
        assertEquals("6元充12小时", text(detail, R.id.tv_orderdetail_chargestype));
        assertEquals("SC-B2", text(detail, R.id.tv_orderdetail_cabletype));
        assertEquals("支付宝支付", text(detail, R.id.tv_orderdetail_paytype));
        assertEquals("6.00元", text(detail, R.id.tv_orderdetail_amount));
        assertEquals("3.90元", text(detail, R.id.tv_orderdetail_myearning));
        assertEquals("西湖假日酒店(商户)", text(detail, R.id.tv_orderdetail_mchname_left));
        assertEquals("0.90元", text(detail, R.id.tv_orderdetail_mchearning));
    }

    @Test
    public void detailOfASubAgentOrderAndOfAnUnknownOne() {
        signIn("agent01");
        // Type 1 opens the order as a sub-agent's order. The label changes to the owning agent,
        // the address row is hidden, and the left column names the agent with the agent suffix and
        // that agent's earning.
        ARouter.getInstance().build("/sharecable/orderdetail").withString("orderId", "ORD0010").withInt("type", 1)
                .navigation();
        OrderDetailActivity detail = (OrderDetailActivity) host.next();
        host.until(() -> "ORD0010".equals(text(detail, R.id.tv_orderdetail_orderid)));
        assertEquals("已完成", text(detail, R.id.tv_orderdetail_status));
        assertEquals("微信支付", text(detail, R.id.tv_orderdetail_paytype));
        assertEquals("所属代理", text(detail, R.id.tv_orderdetail_mchname_lable));
        assertEquals("李四", text(detail, R.id.tv_orderdetail_mchname));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_orderdetail_mchaddress).getVisibility());
        assertEquals("0.40元", text(detail, R.id.tv_orderdetail_myearning));
        assertEquals("李四(代理商)", text(detail, R.id.tv_orderdetail_mchname_left));
        assertEquals("0.80元", text(detail, R.id.tv_orderdetail_mchearning));

        // An id with no order behind it, and with no type, opens the screen but ends in the
        // not-found toast.
        ARouter.getInstance().build("/sharecable/orderdetail").withString("orderId", "ORD9999").navigation();
        host.next();
        host.untilToast("订单不存在");
    }
}
