/*
 * Each test signs in as agent01, which is agent 1 in the seed with sub-agents 2, 3 and 4. It opens
 * a sub-agent screen through the main tab or through ARouter with an agentId extra, and drives it
 * through AppHost. It then checks what the list, dialog or toast shows and what the server's store
 * holds afterwards. Lists are laid out by hand on a 720x4000 pixel area before reading, so rows
 * below the screen are bound too. Dialogs are read from Robolectric's latest dialog.
 */
package com.brisaria.sharecable.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.sharecable.AppTestBase;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.agent.view.activity.AddAgentActivity;
import com.brisaria.sharecable.agent.view.activity.AllotActivity;
import com.brisaria.sharecable.agent.view.activity.AllotBatchActivity;
import com.brisaria.sharecable.agent.view.activity.EditAgencyActivity;
import com.brisaria.sharecable.agent.view.activity.EditAgencyRateActivity;
import com.brisaria.sharecable.agent.view.activity.RecordActivity;
import com.brisaria.sharecable.agent.view.activity.RecordDetailActivity;
import com.brisaria.sharecable.agent.view.activity.RecycleActivity;
import com.brisaria.sharecable.agent.view.activity.RecycleBatchActivity;
import com.brisaria.sharecable.main.view.activity.MainActivity;
import com.brisaria.sharecable.server.Store;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J41 to J50: the sub-agents tab, adding a sub-agent, its menu, allocating and recovering devices
 * (and the batch screens), the allocation records and a record's devices, the share rate.
 */
public class SubAgentTest extends AppTestBase {

    @Before
    public void signInAsTheParent() {
        signIn("agent01");
    }

    /** Opens a sub-agent screen as its menu does, with the agentId extra. */
    private Activity open(String path, int agentId) {
        // navigation without a context starts the screen; host.next then picks the intent off the
        // started queue, sets the screen up and pushes it.
        ARouter.getInstance().build(path).withInt("agentId", agentId).navigation();
        return host.next();
    }

    /** The texts that the list shows, laid out on a tall screen so that every row is there. */
    private List<String> shown(RecyclerView list) {
        // 720 pixels is the screen's 360dp width at xhdpi's density of 2; the 4000-pixel height
        // makes the RecyclerView bind far more rows than the 640dp screen would hold.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return host.texts(list);
    }

    /** The row of the list that shows the text, once the list has loaded and laid it out. */
    private View row(RecyclerView list, String text) {
        View[] found = new View[1];
        // The list is laid out again on every try, because rows that arrived after the last layout
        // are not children until then.
        host.until(() -> {
            shown(list);
            // Stops at the first child whose texts contain the text, so a text shown on several
            // rows gives the topmost one.
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                if (host.texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The texts of the list's rows that show any, in order, once a row shows the text. */
    private List<List<String>> rows(RecyclerView list, String shown) {
        // Waiting for the text first means the list has loaded; children that show no visible text
        // are left out of the result.
        row(list, shown);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = host.texts(list.getChildAt(i));
            if (!texts.isEmpty()) {
                rows.add(texts);
            }
        }
        return rows;
    }


    private static List<String> gridTexts(GridView grid) {
        List<String> texts = new ArrayList<>();
        // Reads the adapter's items rather than the cells, so the items must be Strings.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            texts.add((String) grid.getAdapter().getItem(i));
        }
        return texts;
    }

    private static Dialog dialog() {
        // Null until some dialog has been shown; the batch tests check for that before reading
        // texts.
        return ShadowDialog.getLatestDialog();
    }

    private List<String> dialogTexts() {
        return host.texts(dialog().getWindow().getDecorView());
    }

    private List<String> snsOf(int agentId) {
        // Serials in the store's list order, not sorted, which is why devices allotted to agent 2
        // show up before its seeded SC2 devices.
        return server.store.devices.stream().filter(d -> d.agentId == agentId).map(d -> d.deviceSn)
                .collect(Collectors.toList());
    }

    @Test
    public void subAgentListShowsDevicesEarningsAndModels() {
        Activity main = host.launch(MainActivity.class);
        host.click(R.id.bottomtab_agent);
        RecyclerView list = main.findViewById(R.id.lrev_agent);
        List<List<String>> rows = rows(list, "赵六");
        // Each row reads the name, a label, a device count and the earnings, then for each model
        // its name and two counts, in view order.
        assertEquals(Arrays.asList("李四", "管理", "3", "6.00元",
                "SC-A1", "1", "1", "SC-B2", "1", "1", "SC-C3", "1", "0"), rows.get(0));
        assertEquals(Arrays.asList("王五", "管理", "3", "3.20元",
                "SC-A1", "2", "1", "SC-B2", "1", "0"), rows.get(1));
        assertEquals(Arrays.asList("赵六", "管理", "2", "0.00元",
                "SC-B2", "1", "0", "SC-C3", "1", "0"), rows.get(2));

        // The edit control in agent 3's row opens the menu with agentId 3.
        host.click(row(list, "王五").findViewById(R.id.agency_edit));
        Activity menu = host.next();
        assertEquals(EditAgencyActivity.class, menu.getClass());
        assertEquals(3, menu.getIntent().getIntExtra("agentId", 0));
    }

    @Test
    public void anAgentWithoutSubAgentsIsOfferedToAddOne() {
        // Replaces the session from @Before, because signIn overwrites the stored AppInfo.
        signIn("agent02");
        Activity main = host.launch(MainActivity.class);
        host.click(R.id.bottomtab_agent);
        ViewGroup frame = (ViewGroup) main.findViewById(R.id.lrev_agent).getParent();
        // The empty view is found through the list's parent frame and waited on until it is shown,
        // since it appears only after the empty answer arrives.
        host.until(() -> frame.findViewById(R.id.retry_tv) != null && frame.findViewById(R.id.retry_tv).isShown());
        host.click(frame.findViewById(R.id.retry_tv));
        assertEquals(AddAgentActivity.class, host.next().getClass());
    }

    @Test
    public void addingASubAgentWithTheSmsCode() {
        host.launch(AddAgentActivity.class);
        host.type(R.id.et_addagent_name, "孙七");
        host.type(R.id.et_addagent_phone, "13500135000");
        host.click(R.id.btn_addagent_verify);
        // smsCode waits for the sent toast and then reads the code from the server's log.
        host.type(R.id.et_addagent_verify, smsCode("13500135000"));
        host.type(R.id.et_addagent_rate, "30");
        host.click(R.id.tv_addagent_commit);
        host.untilToast("添加成功");

        Store.Agent added = server.store.agentByMobile("13500135000");
        assertEquals("孙七", added.agentName);
        // Parent 1 is the signed-in agent01.
        assertEquals(1, added.parentId);
        assertEquals("30", added.shareScale);
    }

    @Test
    public void addFormRulesAndServerChecks() {
        host.launch(AddAgentActivity.class);
        // Each commit checks one field in form order and toasts the first missing or wrong one, so
        // the fields are filled in one at a time.
        host.click(R.id.tv_addagent_commit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        host.type(R.id.et_addagent_name, "孙七");
        host.click(R.id.tv_addagent_commit);
        assertEquals("登录手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Ten digits, one short, so both commit and the verify button refuse it.
        host.type(R.id.et_addagent_phone, "1350013500");
        host.click(R.id.tv_addagent_commit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        host.click(R.id.btn_addagent_verify);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        host.type(R.id.et_addagent_phone, "13500135000");
        host.click(R.id.tv_addagent_commit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Any six digits pass the local check; the server refuses this code below.
        host.type(R.id.et_addagent_verify, "000000");
        host.click(R.id.tv_addagent_commit);
        assertEquals("请输入分润比例", ShadowToast.getTextOfLatestToast());

        // The server's refusal (here of the code) is shown and no agent is added.
        host.type(R.id.et_addagent_rate, "30");
        host.click(R.id.tv_addagent_commit);
        host.untilToast("验证码错误");
        // Still the four seeded agents.
        assertEquals(4, server.store.agents.size());
    }

    @Test
    public void menuOpensEachScreenForTheSubAgent() {
        // Menu for agent 3; every item must pass agentId 3 on to its screen.
        Activity menu = open("/sharecable/editagency", 3);
        int[] items = {R.id.ll_editagency_allot, R.id.ll_editagency_recycle, R.id.ll_editagency_records,
                R.id.ll_editagency_profit};
        List<Class<?>> screens = Arrays.asList(AllotActivity.class, RecycleActivity.class, RecordActivity.class,
                EditAgencyRateActivity.class);
        for (int i = 0; i < items.length; i++) {
            // The menu's own view is clicked directly, so this works while the screen opened by
            // the previous item is on top and current points at it.
            host.click(menu.findViewById(items[i]));
            Activity next = host.next();
            assertEquals(screens.get(i), next.getClass());
            assertEquals(3, next.getIntent().getIntExtra("agentId", 0));
        }
    }

    @Test
    public void allottingOwnUndeployedDevicesToASubAgent() {
        AllotActivity allot = (AllotActivity) open("/sharecable/allot", 2);
        GridView models = allot.findViewById(R.id.egv_allot_model);
        // Waits for the models from the server: an all option plus three models.
        host.until(() -> models.getAdapter().getCount() == 4);
        assertEquals(Arrays.asList("全部", "SC-A1", "SC-B2", "SC-C3"), gridTexts(models));
        host.click(R.id.tv_allot_btn);
        // With nothing selected the button shows a local prompt and sends no request.
        assertTrue(dialogTexts().contains("您当前还未选择任何设备"));
        dialog().dismiss();

        // The list offers the agent's own undeployed devices only.
        RecyclerView list = allot.findViewById(R.id.lrev_allot);
        row(list, "SC10012");
        // SC20003 already belongs to agent 2, and SC10001 is not among agent 1's undeployed
        // devices, so neither is offered.
        assertFalse(host.texts(list).contains("SC10001") || host.texts(list).contains("SC20003"));
        // Clicking the rows selects these two serials for the request.
        row(list, "SC10009").performClick();
        row(list, "SC10012").performClick();
        host.click(R.id.tv_allot_btn);
        // The answer reaches the main looper later, so the dialog's text is polled for.
        host.until(() -> dialogTexts().contains("分配成功"));
        assertTrue(dialogTexts().contains("可联系下级代理登录APP进行铺货"));
        host.click(dialog().findViewById(R.id.tv_prompt_confirm));
        assertTrue(allot.isFinishing());

        // Both serials now belong to agent 2.
        assertEquals(Arrays.asList("SC10009", "SC10012", "SC20001", "SC20002", "SC20003"), snsOf(2));
        // Index 0 is this allocation, ahead of the seeded records.
        Store.Record record = server.store.records.get(0);
        // Type "1" marks an allocation; the recovery record opened in a later test carries "2".
        assertEquals("1", record.type);
        assertEquals(Arrays.asList("SC10009", "SC10012"), record.deviceSns);
    }

    @Test
    public void batchAllotSendsTheOwnUndeployedDevicesInTheRange() {
        open("/sharecable/allot", 2);
        host.click(R.id.btn_allot_batch);
        assertEquals(AllotBatchActivity.class, host.next().getClass());
        // SC10006 to SC10008 are deployed, so the sibling screen doesn't offer them.
        host.type(R.id.et_allotbatch_start, "SC10006");
        host.type(R.id.et_allotbatch_end, "SC10010");
        host.click(R.id.btn_allotbatch);
        // dialog() is null until a dialog shows, so it is checked before the texts are read.
        host.until(() -> dialog() != null && dialogTexts().contains("分配成功"));
        // Of SC10006 to SC10010, only SC10009 and SC10010 were moved.
        assertEquals(Arrays.asList("SC10009", "SC10010", "SC20001", "SC20002", "SC20003"), snsOf(2));
    }

    @Test
    public void batchAllotOfARangeWithNoDeviceShowsTheServersRefusal() {
        open("/sharecable/allot", 2);
        host.click(R.id.btn_allot_batch);
        host.next();
        // No device in this range can be allotted, so the server refuses the whole request.
        host.type(R.id.et_allotbatch_start, "SC10001");
        host.type(R.id.et_allotbatch_end, "SC10008");
        host.click(R.id.btn_allotbatch);
        host.untilToast("设备不存在");
        assertEquals(Arrays.asList("SC20001", "SC20002", "SC20003"), snsOf(2));
    }

    @Test
    public void recoveringDevicesFromASubAgentAfterConfirming() {
        Activity recycle = open("/sharecable/recycle", 2);
        RecyclerView list = recycle.findViewById(R.id.lrev_recycle);
        // Waits for the list to load before pressing the button, so the empty-selection prompt
        // comes from the loaded screen.
        row(list, "SC20003");
        host.click(R.id.tv_recycle_btn);
        assertTrue(dialogTexts().contains("请先选择要回收的设备"));
        dialog().dismiss();

        row(list, "SC20001").performClick();
        row(list, "SC20003").performClick();
        host.click(R.id.tv_recycle_btn);
        // Recovery asks for confirmation before it sends: title, message, cancel and confirm, in
        // view order.
        assertEquals(Arrays.asList("温馨提示", "若设备处于已铺货状态，回收后，设备将需要重新铺货，是否确认回收？", "取消", "回收"),
                dialogTexts());
        host.click(dialog().findViewById(R.id.positive_button));
        host.until(() -> dialogTexts().contains("回收成功"));
        assertTrue(dialogTexts().contains("请做好下级用户沟通，以免产生纠纷"));
        host.click(dialog().findViewById(R.id.tv_prompt_confirm));
        assertTrue(recycle.isFinishing());

        assertEquals(Arrays.asList("SC20002"), snsOf(2));
        // Even a deployed device goes back to agent 1 unbound, with bindStatus "0" and mchId 0.
        Store.Equipment deployed = server.store.device("SC20001");
        assertEquals(1, deployed.agentId);
        assertEquals("0", deployed.bindStatus);
        assertEquals(0, deployed.mchId);

        // The records now start with this recovery, before the seeded allocation.
        RecyclerView records = open("/sharecable/record", 2).findViewById(R.id.lrev_record);
        List<List<String>> rows = rows(records, "分配设备");
        assertEquals("回收设备", rows.get(0).get(0));
        // The counts are the devices in each record: two recovered here, three allotted in the
        // seed.
        assertTrue(rows.get(0).containsAll(Arrays.asList("李四", "2")));
        assertEquals("分配设备", rows.get(1).get(0));
        assertTrue(rows.get(1).containsAll(Arrays.asList("李四", "3")));
    }

    @Test
    public void recoveryListOffersTheSubAgentsDevicesByModelAndSn() {
        Activity recycle = open("/sharecable/recycle", 3);
        RecyclerView list = recycle.findViewById(R.id.lrev_recycle);
        GridView models = recycle.findViewById(R.id.egv_recycle_model);
        row(list, "SC20006");
        // The select-all row comes first, then agent 3's devices in order.
        assertEquals(Arrays.asList("全选", "SC20004", "SC20005", "SC20006"), shown(list).subList(0, 4));

        host.until(() -> models.getAdapter().getCount() == 4);
        // Position 1 is the first model after the all option; SC20005 is not of that model, so it
        // leaves the list.
        models.performItemClick(null, 1, 1);
        host.until(() -> !shown(list).contains("SC20005"));
        assertEquals(Arrays.asList("全选", "SC20004", "SC20006"), shown(list).subList(0, 3));

        // The search matches part of a serial.
        host.type(R.id.et_recycle_search, "0006");
        host.click(R.id.tv_recycler_search);
        host.until(() -> !shown(list).contains("SC20004"));
        assertTrue(shown(list).contains("SC20006"));

        // None of agent 3's devices matches "SC1", so the empty view shows.
        host.type(R.id.et_recycle_search, "SC1");
        host.click(R.id.tv_recycler_search);
        host.until(() -> recycle.findViewById(R.id.view_empty).isShown());
        assertTrue(host.texts(recycle.findViewById(R.id.view_empty)).contains("无设备信息"));
    }

    @Test
    public void batchRecoveryTakesBackTheSubAgentsDevicesInTheRange() {
        open("/sharecable/recycle", 2);
        host.click(R.id.btn_recycle_batch);
        assertEquals(RecycleBatchActivity.class, host.next().getClass());
        host.type(R.id.et_recyclebatch_start, "SC20001");
        host.type(R.id.et_recyclebatch_end, "SC20002");
        host.click(R.id.btn_recyclebatch);
        // The batch screen asks for the same confirmation as the list screen before sending.
        assertTrue(dialogTexts().contains("若设备处于已铺货状态，回收后，设备将需要重新铺货，是否确认回收？"));
        host.click(dialog().findViewById(R.id.positive_button));
        host.until(() -> dialogTexts().contains("回收成功"));
        assertEquals(Arrays.asList("SC20003"), snsOf(2));
        // Recovered devices go back to agent 1.
        assertEquals(1, server.store.device("SC20001").agentId);
    }

    /** The screen's list shows its first page; its second fails once, then follows it. */
    private void loadsPage2AfterItFailed(String path, Activity screen, int listId, int page1Rows, int rows) {
        // Page 1 is awaited before the failure is set, so the 502 hits the load-more request and
        // not the first page.
        RecyclerView list = screen.findViewById(listId);
        host.until(() -> host.rows(list) == page1Rows);
        laterPageFailsOnceThenLoads(list, path, rows);
    }

    /**
     * A shorter 480dp screen, so that a page of 20 rows overflows it and the list has to scroll to
     * reach its end.
     */
    @Test
    @Config(qualifiers = "w360dp-h480dp-xhdpi")
    public void aLaterPageThatFailedLoadsAtTheNextScroll() {
        // 21 more sub-agents and undeployed devices of agent01, 21 more devices of 李四, and 21 more
        // records of 李四, each of 李四's new devices.
        List<String> sns = new ArrayList<>();
        // Each pass adds agent 10+i under agent 1, an undeployed SC-A1 device each for agents 1
        // and 2, and an allocation record for agent 2; for i = 0 the devices get ids 810 and 820
        // and serials SC41000 and SC51000.
        for (int i = 0; i < 21; i++) {
            Store.Agent agent = new Store.Agent();
            agent.agentId = 10 + i;
            agent.parentId = 1;
            agent.agentName = "代理" + i;
            server.store.agents.add(agent);
            for (int agentId = 1; agentId <= 2; agentId++) {
                Store.Equipment device = new Store.Equipment();
                device.deviceId = "8" + agentId + i;
                device.deviceSn = "SC" + (agentId + 3) + (1000 + i);
                device.modelNo = "SC-A1";
                device.agentId = agentId;
                device.bindStatus = "0";
                server.store.devices.add(device);
            }
            // sns is one shared list, so after the loop every added record holds all 21 serials of
            // agent 2's new devices, not only those up to its own i.
            sns.add("SC5" + (1000 + i));
            Store.Record record = new Store.Record();
            record.allocationId = 10 + i;
            record.type = "1";
            record.agentId = 2;
            record.deviceSns = sns;
            server.store.records.add(record);
        }
        Activity main = host.launch(MainActivity.class);
        host.click(R.id.bottomtab_agent);
        // Agent 1 now has 24 sub-agents, 3 seeded and 21 added, with 20 on page 1.
        loadsPage2AfterItFailed("/agent/queryListSubAgent", main, R.id.lrev_agent, 20, 24);
        // the title row and 20 devices, then the other 5 of agent01 or 4 of 李四
        loadsPage2AfterItFailed("/device/queryListDevice", open("/sharecable/allot", 2), R.id.lrev_allot, 21, 26);
        // Agent 2 now holds 24 devices, 3 seeded and 21 added, so with the title row the list ends
        // at 25.
        loadsPage2AfterItFailed("/device/queryListRecoveryDevice", open("/sharecable/recycle", 2), R.id.lrev_recycle,
                21, 25);
        // Agent 2 has 22 records, 1 seeded and 21 added, with 20 on page 1.
        loadsPage2AfterItFailed("/device/queryListAllocationRecord", open("/sharecable/record", 2), R.id.lrev_record,
                20, 22);
        // Record 10 is the first one added; through the shared list it holds 21 serials, 20 on
        // page 1 and 1 after.
        ARouter.getInstance().build("/sharecable/historyrecord").withString("type", "1")
                .withInt("allocationId", 10).navigation();
        loadsPage2AfterItFailed("/device/queryListAllocationRecordDevice", host.next(), R.id.lrev_recorddetail,
                20, 21);
    }

    @Test
    public void recordsOfASubAgentOpenTheirDevices() {
        RecyclerView records = open("/sharecable/record", 3).findViewById(R.id.lrev_record);
        List<List<String>> rows = rows(records, "回收设备");
        // Timestamps are dropped so the row can be compared without them.
        assertEquals(Arrays.asList("回收设备", "王五", "1"), rows.get(0).stream()
                .filter(t -> !t.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")).collect(Collectors.toList()));

        host.click(row(records, "回收设备"));
        Activity detail = host.next();
        assertEquals(RecordDetailActivity.class, detail.getClass());
        // The seeded recovery record is allocation 2, and its type extra is "2".
        assertEquals(2, detail.getIntent().getIntExtra("allocationId", 0));
        assertEquals("2", detail.getIntent().getStringExtra("type"));
    }

    @Test
    public void recordDetailListsTheDevicesAndCopiesTheirSns() {
        ARouter.getInstance().build("/sharecable/historyrecord").withString("type", "1")
                .withInt("allocationId", 1).navigation();
        Activity detail = host.next();
        RecyclerView list = detail.findViewById(R.id.lrev_recorddetail);
        List<List<String>> rows = rows(list, "SC20003");
        assertEquals(Arrays.asList("SC20001", "SC-A1"), rows.get(0));
        assertEquals(Arrays.asList("SC20002", "SC-B2"), rows.get(1));
        assertEquals(Arrays.asList("SC20003", "SC-C3"), rows.get(2));

        host.click(R.id.btn_record_detail);
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each serial is followed by '#', the last one included.
        assertEquals("SC20001#SC20002#SC20003#", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void editingTheSubAgentsShareRate() {
        Activity rate = open("/sharecable/editagencyrate", 2);
        TextView rateField = rate.findViewById(R.id.tv_editrate_rate);
        // Waits for the loaded rate, so a later load can't replace the value typed below.
        host.until(() -> "60".equals(rateField.getText().toString()));
        assertEquals("李四", ((TextView) rate.findViewById(R.id.tv_editrate_contacts)).getText().toString());
        assertEquals("13900139000", ((TextView) rate.findViewById(R.id.tv_editrate_phone)).getText().toString());

        host.type(R.id.tv_editrate_rate, "65");
        host.click(R.id.tv_editrate_commit);
        host.untilToast("分润修改成功");
        assertTrue(rate.isFinishing());
        assertEquals("65", server.store.agent(2).shareScale);
    }

    @Test
    public void shareRateStaysWholeAndWithinWhatTheAgentsCanGive() {
        Activity rate = open("/sharecable/editagencyrate", 2);
        TextView rateField = rate.findViewById(R.id.tv_editrate_rate);
        host.until(() -> "60".equals(rateField.getText().toString()));
        host.type(R.id.tv_editrate_rate, "65.5");
        // The field keeps only the whole part, so 65.5 becomes 65.
        assertEquals("65", rateField.getText().toString());

        // 81 gets past the field but is above the parent's own 80, so the commit is refused with a
        // toast, the screen stays open and the stored rate stays 60.
        host.type(R.id.tv_editrate_rate, "81");
        host.click(R.id.tv_editrate_commit);
        host.untilToast("分润比例不能高于您的分润比例80%");
        assertFalse(rate.isFinishing());
        assertEquals("60", server.store.agent(2).shareScale);
    }
}
