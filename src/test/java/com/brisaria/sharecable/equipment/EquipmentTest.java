/*
 * Drives the equipment screens through the app's UI and checks what they show against the test
 * server's store and request log. Each test signs in and opens a list by a click, a launch or a
 * route. It then waits on the host until the data has loaded before asserting, because rows and
 * tab counts arrive asynchronously. The helpers read list rows as device SNs, find a tab page by
 * its fragment's position argument and return the last logged request for an API path. Some tests
 * add devices to the server's store before signing in, so that a list needs more than one page.
 */
package com.brisaria.sharecable.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.sharecable.AppTestBase;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.home.view.activity.EquipmentActivity;
import com.brisaria.sharecable.home.view.activity.EquipmentDetailActivity;
import com.brisaria.sharecable.home.view.activity.EquipmentScreenActivity;
import com.brisaria.sharecable.home.view.activity.EquipmentScreenResultActivity;
import com.brisaria.sharecable.home.view.activity.SubEquipmentActivity;
import com.brisaria.sharecable.home.view.activity.SubEquipmentScreenResultActivity;
import com.brisaria.sharecable.main.view.activity.MainActivity;
import com.brisaria.sharecable.server.Store;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J16 to J21: own and subordinate equipment, their filters, a device's detail and unbinding it. */
@Config(qualifiers = "w360dp-h1600dp-xhdpi")
public class EquipmentTest extends AppTestBase {

    /** The device SNs that the list rows under the view show. */
    private List<String> sns(View view) {
        // Keeps only the texts that are SC plus five digits, in the order host.texts returns them,
        // so titles, merchant names and statuses drop out; the added devices below, such as
        // SC30122 and SC91017, match too.
        return host.texts(view).stream().filter(t -> t.matches("SC\\d{5}")).collect(Collectors.toList());
    }

    /** The view of the tab page at the position. */
    private View tab(int position) {
        // Searches every fragment of the current activity, so it works for both the own and the
        // subordinate list; getArguments is read without a check, so every fragment there must
        // carry arguments.
        for (Fragment f : ((FragmentActivity) host.current).getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("position") == position) {
                return f.getView();
            }
        }
        // Reached when no fragment has that position, for example before the pager has created the
        // page.
        throw new AssertionError("no tab " + position);
    }

    /** The tab titles with their counts, once both tabs have loaded. */
    private List<String> tabCounts() {
        View tabs = host.current.findViewById(R.id.tab_equipment);
        // Four texts means two titles, each followed by its count; waiting for them keeps callers
        // from reading a tab whose list has not arrived yet.
        host.until(() -> host.texts(tabs).size() == 4);
        return host.texts(tabs);
    }

    /** The fields of the last request to the path, as the server replacement logged them. */
    private static String lastRequest(String path) {
        // The trailing space keeps a path from also matching a longer path that starts with it.
        List<String> lines = server.log().stream().filter(l -> l.contains(path + " "))
                .collect(Collectors.toList());
        // With no logged line for the path this throws IndexOutOfBoundsException rather than
        // returning null.
        return lines.get(lines.size() - 1);
    }

    /**
     * Navigates by route with one string extra and returns the activity that the navigation
     * started.
     */
    private Activity open(String path, String key, String value) {
        ARouter.getInstance().build(path).withString(key, value).navigation();
        return host.next();
    }

    @Test
    public void ownEquipmentFromHomeInDeployedAndNotDeployedTabs() {
        signIn("agent01");
        host.launch(MainActivity.class);
        host.click(R.id.ll_home_equipment);
        assertEquals(EquipmentActivity.class, host.next().getClass());
        // Own devices are 8 deployed and 4 not deployed, matching the lengths of the SN lists
        // below.
        assertEquals(Arrays.asList("已铺货", "8", "未铺货", "4"), tabCounts());
        assertEquals(Arrays.asList("SC10001", "SC10002", "SC10003", "SC10004", "SC10005", "SC10006",
                "SC10007", "SC10008"), sns(tab(0)));
        assertTrue(host.texts(tab(0)).contains("星光KTV"));
        assertEquals(Arrays.asList("SC10009", "SC10010", "SC10011", "SC10012"), sns(tab(1)));
        assertTrue(host.texts(tab(1)).contains("设备未铺货"));

        // A not-deployed device opens no detail screen; the click only shows a toast.
        host.clickText("SC10009");
        assertEquals("设备未铺货", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subordinateEquipmentFromHomeInDeployedAndNotDeployedTabs() {
        signIn("agent01");
        host.launch(MainActivity.class);
        host.click(R.id.ll_home_sub_equipment);
        assertEquals(SubEquipmentActivity.class, host.next().getClass());
        assertEquals(Arrays.asList("已铺货", "3", "未铺货", "5"), tabCounts());
        assertEquals(Arrays.asList("SC20001", "SC20002", "SC20004"), sns(tab(0)));
        assertTrue(host.texts(tab(0)).containsAll(Arrays.asList("李四", "王五", "已铺货")));
        assertEquals(Arrays.asList("SC20003", "SC20005", "SC20006", "SC20007", "SC20008"), sns(tab(1)));

        // A deployed subordinate device is blocked with a dialog instead of opening a detail
        // screen.
        host.clickText("SC20001");
        assertTrue(host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("此设备已分配给下级用户，不可点击查看详情!"));
    }

    /** Adds deployed devices SC3aann of the agent, at merchant 1. */
    private static void addDeployedDevices(int agentId, int count) {
        // With agentId 1 and count 22 this adds SC30101 to SC30122 with device ids 311 to 3122,
        // all model SC-A1, bound, at merchant 1.
        for (int i = 1; i <= count; i++) {
            Store.Equipment device = new Store.Equipment();
            device.deviceId = "3" + agentId + i;
            device.deviceSn = String.format("SC3%02d%02d", agentId, i);
            device.modelNo = "SC-A1";
            device.agentId = agentId;
            device.mchId = 1;
            device.bindStatus = "1";
            server.store.devices.add(device);
        }
    }

    /** The first tab's second page fails once; scrolled to its end again, the list asks for it again. */
    private void failedSecondPageLoadsOnTheNextLoadMore(String path, int all) {
        // The first page holds 20 rows, so waiting for all of them makes the next scroll ask for
        // page two. laterPageFailsOnceThenLoads fails that page once, and the final scroll asks
        // for it again.
        RecyclerView list = tab(0).findViewById(R.id.lrev_equipment);
        host.until(() -> host.rows(list) == 20);
        laterPageFailsOnceThenLoads(list, path, all);
        host.scrollToEnd(list);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFailedLaterPageOfOwnAndSubordinateEquipmentIsAskedForAgain() {
        // Agent 1's 22 devices raise the own deployed rows from 8 to 30, and agent 2's 22 raise
        // the subordinate deployed rows from 3 to 25; these are the totals passed below.
        addDeployedDevices(1, 22);
        addDeployedDevices(2, 22);
        signIn("agent01");
        host.launch(EquipmentActivity.class);
        failedSecondPageLoadsOnTheNextLoadMore("/device/queryListDeviceOfApp", 30);
        // SC30122 is the last device added, so it can only be present once the failed page has
        // been loaded.
        assertTrue(sns(tab(0)).contains("SC30122"));
        host.launch(SubEquipmentActivity.class);
        failedSecondPageLoadsOnTheNextLoadMore("/device/queryListLowerDeviceOfApp", 25);
        assertTrue(sns(tab(0)).contains("SC30222"));
    }

    @Test
    public void modelPassedInNarrowsBothTabsOfOwnAndSubordinateEquipment() {
        signIn("agent01");
        // The model extra narrows both tabs: of the 12 own devices, 3 deployed and 2 not deployed
        // are SC-A1.
        open("/sharecable/equipment", "model", "SC-A1");
        assertEquals(Arrays.asList("已铺货", "3", "未铺货", "2"), tabCounts());
        assertEquals(Arrays.asList("SC10001", "SC10002", "SC10006"), sns(tab(0)));
        assertEquals(Arrays.asList("SC10009", "SC10012"), sns(tab(1)));

        open("/sharecable/subequipment", "model", "SC-A1");
        assertEquals(Arrays.asList("已铺货", "2", "未铺货", "1"), tabCounts());
        // Only the not-deployed subordinate SN is checked here; the deployed count is 2.
        assertEquals(Arrays.asList("SC20006"), sns(tab(1)));
    }

    /** Opens the filter screen from the current list's tab and picks the model in its grid. */
    private void openFilter(int tab, String model) {
        ((ViewPager) host.current.findViewById(R.id.vp_equipment)).setCurrentItem(tab);
        // The pager's current tab decides whether the filter searches deployed or not-deployed
        // devices, as the isBinding and bindStatus fields in the logged requests show.
        host.click(R.id.head_right_fl);
        assertEquals(EquipmentScreenActivity.class, host.next().getClass());
        AdapterView<?> grid = host.current.findViewById(R.id.egv_equipment_screen);
        // The grid fills from the server, so this waits for its four model entries before picking
        // one.
        host.until(() -> grid.getCount() == 4);
        for (int i = 0; i < grid.getCount(); i++) {
            // Compares each adapter item with the model and has no break; if nothing matches,
            // nothing is clicked.
            if (model.equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(grid, i, i);
            }
        }
    }

    @Test
    public void filterOwnEquipmentByModelAndSn() {
        signIn("agent01");
        host.launch(EquipmentActivity.class);
        // Tab 1 is the not-deployed list, so the request carries isBinding=0.
        openFilter(1, "SC-A1");
        assertTrue(host.texts().contains("本人设备筛选"));
        // The agency field is hidden for own devices.
        assertEquals(View.GONE, host.current.findViewById(R.id.ll_equipmentscreen_agency).getVisibility());
        host.type(R.id.et_equipment_screen_sncode, "1001");
        host.click(R.id.tv_orderscreen_screen);
        assertEquals(EquipmentScreenResultActivity.class, host.next().getClass());
        TextView amount = host.current.findViewById(R.id.tv_equipmentresult_amount);
        host.until(() -> "1".equals(amount.getText().toString()));
        // Of the not-deployed SC-A1 devices SC10009 and SC10012, only SC10012 contains 1001.
        assertEquals(Arrays.asList("SC10012"), sns(host.current.findViewById(R.id.lrev_equipmentresult)));
        assertTrue(host.texts().contains("设备未铺货"));

        String sent = lastRequest("/device/queryListDeviceOfApp");
        // The request text doubles as the assertion message, so a failure shows what was sent.
        assertTrue(sent, sent.contains("isBinding=0") && sent.contains("modelNo=SC-A1")
                && sent.contains("deviceSn=1001") && !sent.contains("agentName"));
    }

    @Test
    public void filterSubordinateEquipmentByAgent() {
        signIn("agent01");
        host.launch(SubEquipmentActivity.class);
        // The all-models entry sends no modelNo, and tab 0 sends bindStatus=1; the subordinate
        // request names its binding field differently from the own one.
        openFilter(0, "全部");
        assertTrue(host.texts().contains("下级设备筛选"));
        // The merchant-name field is hidden for subordinate devices.
        assertEquals(View.GONE, host.current.findViewById(R.id.ll_equipmentscreen_mchname).getVisibility());
        host.type(R.id.et_equipment_screen_agency, "李四");
        host.click(R.id.tv_orderscreen_screen);
        assertEquals(SubEquipmentScreenResultActivity.class, host.next().getClass());
        TextView amount = host.current.findViewById(R.id.tv_equipmentresult_amount);
        host.until(() -> "2".equals(amount.getText().toString()));
        assertEquals(Arrays.asList("SC20001", "SC20002"), sns(host.current.findViewById(R.id.lrev_equipmentresult)));

        String sent = lastRequest("/device/queryListLowerDeviceOfApp");
        assertTrue(sent, sent.contains("bindStatus=1") && sent.contains("agentName=李四")
                && !sent.contains("modelNo") && !sent.contains("mchName"));
    }

    /** More devices held by the agent, not deployed: SC9, the agent's id and a number. */
    private static void addDevices(int agentId, int count) {
        // With agentId 1 and count 17 this adds SC91001 to SC91017, with no merchant and
        // bindStatus 0.
        for (int i = 1; i <= count; i++) {
            Store.Equipment device = new Store.Equipment();
            device.deviceId = "9" + agentId + i;
            device.deviceSn = String.format("SC9%d%03d", agentId, i);
            device.modelNo = "SC-A1";
            device.agentId = agentId;
            device.bindStatus = "0";
            server.store.devices.add(device);
        }
    }

    /**
     * On the filter's result the list's second page fails once, a network error; scrolled to its
     * end again, the list asks for that page again and holds all the rows.
     */
    private void secondPageFailsOnceThenLoads(String path, int rows) {
        // Submitting the filter as opened leaves the result list to load its first 20 rows.
        // laterPageFailsOnceThenLoads then fails page two once and expects it on the retry.
        host.click(R.id.tv_orderscreen_screen);
        host.next();
        RecyclerView list = host.current.findViewById(R.id.lrev_equipmentresult);
        host.until(() -> host.rows(list) == 20);
        laterPageFailsOnceThenLoads(list, path, rows);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void filteredEquipmentAsksAgainForAFailedLaterPage() {
        // Not-deployed rows become 4 + 17 = 21 for own devices and 5 + 16 = 21 for subordinate
        // ones, the 21 passed below.
        addDevices(1, 17);
        addDevices(2, 16);
        signIn("agent01");
        host.launch(EquipmentActivity.class);
        openFilter(1, "全部");
        secondPageFailsOnceThenLoads("/device/queryListDeviceOfApp", 21);

        host.launch(SubEquipmentActivity.class);
        openFilter(1, "全部");
        secondPageFailsOnceThenLoads("/device/queryListLowerDeviceOfApp", 21);
    }

    @Test
    public void deployedDeviceOpensItsDetailWithTariffs() {
        signIn("agent01");
        host.launch(EquipmentActivity.class);
        // Waits for the lists so that the SN row exists before it is clicked.
        tabCounts();
        host.clickText("SC10006");
        assertEquals(EquipmentDetailActivity.class, host.next().getClass());
        TextView sn = host.current.findViewById(R.id.tv_equipmentdetail_sncode);
        // The SN and the tariffs fill in separately, so this waits for both before the other
        // assertions run.
        host.until(() -> "SC10006".equals(sn.getText().toString()) && host.texts().contains("4元充6小时"));
        assertTrue(host.texts().containsAll(Arrays.asList("星光KTV", "25.00%", "设备SC-A1资费类型", "3次",
                "2元充2小时")));
        // Tariffs are fetched by device id, which is 106 for SC10006.
        assertTrue(lastRequest("/device/queryDeviceInfoPackageList").contains("deviceId=106"));
    }

    private Dialog confirmUnbind() {
        TextView sn = host.current.findViewById(R.id.tv_equipmentdetail_sncode);
        // Waits for the device to load so that the unbind acts on SC10001.
        host.until(() -> "SC10001".equals(sn.getText().toString()));
        host.click(R.id.head_right_fl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(host.texts(dialog.getWindow().getDecorView()).contains("解除绑定后，用户将无法使用设备，设备将回到未铺货状态。"));
        // Confirms the unbind; the returned dialog is not used by either caller.
        dialog.findViewById(R.id.positive_button).performClick();
        return dialog;
    }

    @Test
    public void unbindingADeviceListsItAsNotDeployed() {
        signIn("agent01");
        // Device id 101 is SC10001, one of the deployed own devices.
        Activity detail = open("/sharecable/equipmentdetail", "deviceId", "101");
        confirmUnbind();
        host.until(detail::isFinishing);
        assertEquals("设备已解绑", ShadowToast.getTextOfLatestToast());
        assertTrue(lastRequest("/device/unBindDirMchDevice").contains("deviceSn=SC10001"));

        host.launch(EquipmentActivity.class);
        // The unbound device moves tabs: 8 deployed become 7 and 4 not deployed become 5, and
        // SC10001 is listed ahead of SC10009.
        assertEquals(Arrays.asList("已铺货", "7", "未铺货", "5"), tabCounts());
        assertEquals(Arrays.asList("SC10001", "SC10009", "SC10010", "SC10011", "SC10012"), sns(tab(1)));
    }

    @Test
    public void failedUnbindShowsTheServerMessageAndStays() {
        signIn("agent01");
        Activity detail = open("/sharecable/equipmentdetail", "deviceId", "101");
        TextView sn = detail.findViewById(R.id.tv_equipmentdetail_sncode);
        host.until(() -> "SC10001".equals(sn.getText().toString()));
        // This is changed after the detail has loaded, so the screen still offers the unbind but
        // the server no longer finds the device bound and refuses it.
        server.store.device("SC10001").bindStatus = "0";
        confirmUnbind();
        // The toast carries the server's message, and the detail screen stays open.
        host.untilToast("设备未铺货");
        assertFalse(detail.isFinishing());
    }
}
