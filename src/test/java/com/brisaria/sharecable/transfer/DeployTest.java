/*
 * Drives the deploy flow through its screens against the test server's store: the device grid and
 * the batch range screen both hand the chosen serials, joined by '#', to the merchant picker in
 * the deviceStr extra, and tapping a merchant there deploys them. Each test signs in as agent01,
 * acts through host, and then checks the toasts and the store's device records, where bindStatus
 * "0" means undeployed and a deploy sets mchId and bindStatus "1". server.fail makes one endpoint
 * fail, with 0 for a request dropped unanswered, and server.answer lets it answer again; the retry
 * and paging tests rely on this.
 */
package com.brisaria.sharecable.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.sharecable.AppTestBase;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.server.Store;
import com.brisaria.sharecable.transfer.view.activity.SelectorMchActivity;
import com.brisaria.sharecable.transfer.view.activity.TransferActivity;
import com.brisaria.sharecable.transfer.view.activity.TransferBatchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J34 and J35: choosing undeployed devices and deploying them to a merchant. */
public class DeployTest extends AppTestBase {

    /** 21 more undeployed devices of agent01, SC91000 to SC91020: with the seeded four, two pages. */
    private void addUndeployedDevices() {
        for (int i = 0; i < 21; i++) {
            Store.Equipment device = new Store.Equipment();
            // Ids 90 to 920 and serials SC91000 to SC91020; agentId 1 is agent01, as the
            // merchants' dirAgentId 1 is in the merchant test below.
            device.deviceId = "9" + i;
            device.deviceSn = "SC9" + (1000 + i);
            device.modelNo = "SC-A1";
            device.agentId = 1;
            device.bindStatus = "0";
            server.store.devices.add(device);
        }
    }

    @Test
    public void chosenDevicesAreDeployedToTheTappedMerchant() {
        signIn("agent01");
        host.launch(TransferActivity.class);
        // Waits for the grid's first load before its texts are read.
        host.until(() -> host.texts().contains("SC10009"));
        // Only the agent's undeployed devices are offered.
        assertTrue(host.texts().contains("SC10012"));
        assertTrue(!host.texts().contains("SC10001") && !host.texts().contains("SC20003"));

        // With nothing chosen, the deploy button opens a prompt dialog rather than the picker.
        host.click(R.id.tv_transfer_btn);
        TextView prompt = ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt_content);
        assertEquals("您当前还未选择任何设备", prompt.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // Tapping a device chooses it; the picker then gets both serials joined by '#', SC10009
        // before SC10011.
        host.clickText("SC10009");
        host.clickText("SC10011");
        host.click(R.id.tv_transfer_btn);
        Activity picker = host.next();
        assertEquals(SelectorMchActivity.class, picker.getClass());
        assertEquals("SC10009#SC10011", picker.getIntent().getStringExtra("deviceStr"));

        // The picker loads its merchants after it opens, hence the wait for the name.
        String merchant = server.store.merchant(3).mchName;
        host.until(() -> host.texts().contains(merchant));
        assertTrue(!host.texts().contains(server.store.merchant(5).mchName));
        host.clickText(merchant);
        // A deploy that succeeds closes the picker and writes the merchant's id and bindStatus "1"
        // into each chosen device; SC10010, shown but not chosen, stays "0".
        host.untilToast("铺货成功");
        assertTrue(picker.isFinishing());
        assertEquals(3, server.store.device("SC10009").mchId);
        assertEquals("1", server.store.device("SC10011").bindStatus);
        assertEquals("0", server.store.device("SC10010").bindStatus);
    }

    @Test
    public void modelsOrADeployThatFailSaySo() {
        signIn("agent01");
        // dropped unanswered: neither a server message nor an HTTP error
        server.fail("/device/queryListDeviceModelNo", 0);
        host.launch(TransferActivity.class);
        // The failed model-number request is reported by a toast on the device screen.
        host.untilToast("获取型号失败");
        server.fail("/device/transferDevice", 0);
        // Opens the picker by its route with one serial, as the grid would; host.next picks up the
        // activity it started.
        ARouter.getInstance().build("/sharecable/selectormch").withString("deviceStr", "SC10009").navigation();
        host.next();
        String merchant = server.store.merchant(3).mchName;
        host.until(() -> host.texts().contains(merchant));
        host.clickText(merchant);
        host.untilToast("铺货失败");
        // A failed deploy leaves the device undeployed.
        assertEquals("0", server.store.device("SC10009").bindStatus);
    }

    @Test
    @Config(qualifiers = "w360dp-h480dp-xhdpi")
    public void aSecondPageOfDevicesFollowsTheFirstAndKeepsTheChoice() {
        addUndeployedDevices();
        signIn("agent01");
        host.launch(TransferActivity.class);
        RecyclerView grid = host.current.findViewById(R.id.lrev_transfer);
        // the title row, then 20 devices
        host.until(() -> host.rows(grid) == 21);
        host.clickText("SC10009");
        // Expects 26 rows once the second page is in: the title, the four seeded devices and the
        // 21 added.
        laterPageFailsOnceThenLoads(grid, "/device/queryListDevice", 26);
        host.scrollToEnd(grid);
        // Scrolling to the end asks for no further rows, so 26 is all there is.
        assertEquals(26, host.rows(grid));
        // Scrolled down, the devices are told by their place in the list: each gets its strips below
        // and right of it, and each first of a row one left of it.
        List<RectF> strips = new ArrayList<>();
        // A Canvas whose drawRect only records its rectangle captures every strip that the grid's
        // first decoration draws for the laid-out children.
        grid.getItemDecorationAt(0).onDraw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                strips.add(new RectF(left, top, right, bottom));
            }
        }, grid, new RecyclerView.State());
        // The first child starts a row, so its left edge marks the first column.
        int firstColumn = grid.getChildAt(0).getLeft();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View device = grid.getChildAt(i);
            // A strip beneath the device: its top on the device's bottom, starting at its left
            // edge.
            assertTrue(strips.stream().anyMatch(s -> s.top == device.getBottom() && s.left == device.getLeft()));
            // A strip to the right, starting at the device's right edge and top.
            assertTrue(strips.stream().anyMatch(s -> s.left == device.getRight() && s.top == device.getTop()));
            // Only devices in the first column need a strip that ends at their left edge.
            assertTrue(device.getLeft() != firstColumn
                    || strips.stream().anyMatch(s -> s.right == device.getLeft() && s.top == device.getTop()));
        }
        // the device chosen on the first page is still chosen
        host.click(R.id.tv_transfer_btn);
        assertEquals("SC10009", host.next().getIntent().getStringExtra("deviceStr"));
    }

    @Test
    public void merchantsThatFailedToLoadAreAskedAgain() {
        // 21 more merchants of agent01: with its four, two pages
        for (int i = 0; i < 21; i++) {
            Store.Merchant merchant = new Store.Merchant();
            // Ids from 100 keep clear of the seeded merchants, such as 1, 3 and 5.
            merchant.mchId = 100 + i;
            merchant.dirAgentId = 1;
            merchant.mchName = "商户" + i;
            server.store.merchants.add(merchant);
        }
        signIn("agent01");
        // The first page fails as the picker opens: its error view asks again when tapped.
        server.fail("/merchant/queryListDirMch", 502);
        ARouter.getInstance().build("/sharecable/selectormch").withString("deviceStr", "SC10009").navigation();
        host.next();
        host.until(() -> host.texts().contains("加载失败，点击重试"));
        // Lets the endpoint answer again, so the retry succeeds.
        server.answer("/merchant/queryListDirMch");
        host.clickText("加载失败，点击重试");
        RecyclerView list = host.current.findViewById(R.id.lv_selectormch);
        // 20 merchant rows, the first page; the picker has no title row, unlike the grid.
        host.until(() -> host.rows(list) == 20);
        // 25 rows in all: the four seeded merchants and the 21 added.
        laterPageFailsOnceThenLoads(list, "/merchant/queryListDirMch", 25);
    }

    @Test
    public void batchScreenDeploysTheUndeployedDevicesInTheRangeAcrossPages() {
        addUndeployedDevices();
        signIn("agent01");
        host.launch(TransferActivity.class);
        host.click(R.id.btn_transfer_batch);
        assertEquals(TransferBatchActivity.class, host.next().getClass());
        // The range SC10010 to SC91019 holds three seeded undeployed devices, SC10010 to SC10012,
        // and 20 added ones, SC91000 to SC91019: 23 in all, more than the grid's first page of 20.
        // SC10009 and SC91020 fall just outside it.
        host.type(R.id.et_transferbatch_start, "SC10010");
        host.type(R.id.et_transferbatch_end, "SC91019");
        host.click(R.id.btn_transferbatch);
        Activity picker = host.next();
        List<String> sns = Arrays.asList(picker.getIntent().getStringExtra("deviceStr").split("#"));
        assertEquals(3 + 20, sns.size());
        assertTrue(sns.containsAll(Arrays.asList("SC10010", "SC10012", "SC91000", "SC91019")));
        String merchant = server.store.merchant(3).mchName;
        host.until(() -> host.texts().contains(merchant));
        host.clickText(merchant);
        host.untilToast("铺货成功");
        assertEquals(3, server.store.device("SC91019").mchId);
        // The devices just outside either end of the range stay undeployed.
        assertEquals("0", server.store.device("SC10009").bindStatus);
        assertEquals("0", server.store.device("SC91020").bindStatus);
    }

    @Test
    public void batchScreenWithARangeOfNoDeviceGetsTheServersRefusal() {
        signIn("agent01");
        host.launch(TransferBatchActivity.class);
        host.type(R.id.et_transferbatch_start, "SC10001");
        host.type(R.id.et_transferbatch_end, "SC10008");
        host.click(R.id.btn_transferbatch);
        Activity picker = host.next();
        // No undeployed device lies between SC10001 and SC10008, yet the picker still opens, with
        // an empty deviceStr.
        assertEquals("", picker.getIntent().getStringExtra("deviceStr"));
        String merchant = server.store.merchant(1).mchName;
        host.until(() -> host.texts().contains(merchant));
        host.clickText(merchant);
        // The server refuses the empty deploy and its message is shown as a toast, while the
        // picker stays open.
        host.untilToast("设备不可铺货");
        assertTrue(!picker.isFinishing());
    }
}
