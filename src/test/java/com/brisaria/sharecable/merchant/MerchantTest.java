/*
 * Drives the merchant screens of a signed-in agent against a test server and its in-memory store,
 * checking both what the screens show and what `server.store` holds afterwards. Each test opens a
 * screen by launch or by its route, then waits on the shown texts or on a toast. It acts through
 * view ids, popup windows, dialogs and list rows, and finally reads the store to see the effect.
 * The helpers reach views the way a user would: the newest popup holding an id, a laid-out list
 * row found by its text, or the latest dialog.
 */
package com.brisaria.sharecable.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.brisaria.sharecable.AppTestBase;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.home.model.bean.LocationBean;
import com.brisaria.sharecable.home.view.activity.EditMchInfoActivity;
import com.brisaria.sharecable.home.view.activity.EditMchRateActivity;
import com.brisaria.sharecable.home.view.activity.MerchantActivity;
import com.brisaria.sharecable.home.view.activity.MerchantDetailActivity;
import com.brisaria.sharecable.home.view.activity.UnbindEquipmentActivity;
import com.brisaria.sharecable.server.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** J22 to J26: the merchant list and its search, a merchant's detail, editing its info and share rate, unbinding its devices. */
public class MerchantTest extends AppTestBase {

    /**
     * Runs before every test, so each screen loads agent01's data, and a merchant or device of
     * another agent must never appear.
     */
    @Before
    public void signInAsAgent01() {
        signIn("agent01");
    }

    /** Opens a merchant screen as the app does, by its route with the merchant id. */
    private Activity open(String path, int mchId) {
        // The merchant id travels as the "mchid" int extra; `host.next()` then returns the
        // activity this navigation started, so the route must start exactly one screen.
        ARouter.getInstance().build(path).withInt("mchid", mchId).navigation();
        return host.next();
    }

    private void waitFor(String text) {
        // On timeout the bare assertion is replaced by one that lists every text on screen, so a
        // failed wait shows what was there instead.
        try {
            host.until(() -> host.texts().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + host.texts());
        }
    }

    /** The view with this id in a popup window of the current screen. */
    private View popupView(int id) {
        // Popups are separate windows of the window manager rather than views of the activity, so
        // they are searched through its shadow.
        ShadowWindowManagerImpl windows = Shadow.extract(host.current.getWindowManager());
        List<View> roots = windows.getViews();
        // Walks the roots from the last added back to the first, so when several windows hold the
        // id, the newest one wins.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("no popup holds the view");
    }

    /** The row of a list of the current screen whose view textId shows this text. */
    private View row(int listId, int textId, String text) {
        RecyclerView list = host.current.findViewById(listId);
        // Only rows the RecyclerView has laid out are its children, so a row scrolled out of view
        // is not found and the call fails; tests scroll first where needed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView found = row.findViewById(textId);
            // found is null for a row without that view, such as a header, and that row is
            // skipped.
            if (found != null && text.equals(found.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private Store.Equipment device(String sn) {
        return server.store.device(sn);
    }

    /** The text of the view with this id in the latest dialog, null if it has none. */
    private static String dialogText(int id) {
        // Returns null rather than failing when the dialog lacks the id, so the caller's
        // assertEquals reports which text it expected.
        TextView view = ShadowDialog.getLatestDialog().findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Clicks the unbind button, confirms in the dialog it opens and waits for the answer. */
    private void confirmUnbind() {
        host.click(R.id.tv_transfer_btn);
        // The message is checked first, so a wrong dialog fails before its positive button is
        // pressed.
        assertEquals("解除绑定后，用户将无法使用设备，设备将回到未铺货状态。", dialogText(R.id.alertMsg));
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        // The toast comes only after the server answered, so the store reads that follow see the
        // unbinding.
        host.untilToast("设备已解绑");
    }

    @Test
    public void merchantListSearchesByNameAndOpensTheDetail() {
        host.launch(MerchantActivity.class);
        waitFor("便民超市");
        // The seeded merchants of agent01 are listed with their share and fee fields, while
        // another agent's merchant is absent.
        assertTrue(host.texts().containsAll(List.of("老街茶餐厅", "西湖假日酒店", "星光KTV", "绝对分润10.00%", "0.90元")));
        assertFalse("another agent's merchant", host.texts().contains("阳光网咖"));

        // The keyword has blanks around it and still matches only the hotel, so the match ignores
        // those blanks.
        host.type(R.id.et_merchant_search, " 酒店 ");
        host.click(R.id.tv_merchant_search);
        // Waiting for the first merchant to disappear proves the filtered answer has replaced the
        // list before the asserts below run.
        host.until(() -> !host.texts().contains("便民超市"));
        assertTrue(host.texts().contains("西湖假日酒店"));
        assertFalse(host.texts().contains("老街茶餐厅"));

        host.type(R.id.et_merchant_search, "没有这家");
        host.click(R.id.tv_merchant_search);
        // A keyword with no match leaves the list empty, and it shows the retry text.
        waitFor("暂无数据，点击重试");

        // A blank keyword lists every merchant again.
        host.type(R.id.et_merchant_search, "  ");
        host.click(R.id.tv_merchant_search);
        waitFor("便民超市");
        assertTrue(host.texts().contains("老街茶餐厅"));

        // The row is found by its name view and clicked; the detail screen that opens loads that
        // merchant.
        row(R.id.lrev_merchant, R.id.tv_mer_name, "星光KTV").performClick();
        assertEquals(MerchantDetailActivity.class, host.next().getClass());
        waitFor("周杰");
    }

    @Test
    public void merchantListAsksAgainForAFailedLaterPage() {
        // 17 more merchants of agent01: 21 in all
        Gson gson = new Gson();
        for (int i = 1; i <= 17; i++) {
            // A JSON round trip gives an independent copy of merchant 1, so each branch keeps its
            // agent and other fields while changing it leaves the original untouched.
            Store.Merchant merchant = gson.fromJson(gson.toJson(server.store.merchant(1)), Store.Merchant.class);
            // Ids run from 101 to 117 and names from 分店1 to 分店17.
            merchant.mchId = 100 + i;
            merchant.mchName = "分店" + i;
            server.store.merchants.add(merchant);
        }
        host.launch(MerchantActivity.class);
        RecyclerView list = host.current.findViewById(R.id.lrev_merchant);
        // The first page holds 20 of the 21 merchants: the 4 seeded merchants of agent01 plus the
        // 17 copies.
        host.until(() -> host.rows(list) == 20);
        // A failed later page on this path must be asked for again; in the end the list holds all
        // 21, 20 from page one and 1 from page two.
        laterPageFailsOnceThenLoads(list, "/merchant/queryListMerchantOfApp", 21);
    }

    @Test
    public void detailShowsInfoContactShareTariffsAndLeasedDevices() {
        open("/sharecable/merchantdetail", 1);
        waitFor("SC10001");
        List<String> texts = host.texts();
        // The header shows the name, industry, address line, contact, share rate and the tariffs
        // of the device models the merchant has.
        assertTrue(texts.containsAll(List.of("老街茶餐厅", "餐饮美食", "商户地址:浙江省杭州市西湖区,文三路120号",
                "陈明", "13511110001", "20.00%", "2元充2小时", "3元充4小时", "设备SC-A1", "3次")));
        assertFalse("a tariff of a model the merchant has no device of", texts.contains("5元充8小时"));
        RecyclerView list = host.current.findViewById(R.id.lrev_mchdetail);
        // The leased devices are rows below the header, and SC10003 binds only once scrolled into
        // view; scrolling back to 0 brings the header's edit button into view again.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("SC10003");
        assertTrue(host.texts().contains("设备SC-B2"));
        assertFalse("a device of another merchant", host.texts().contains("SC10004"));
        list.scrollToPosition(0);
        waitFor("编辑");

        host.click(R.id.tv_edit_info);
        assertEquals(EditMchInfoActivity.class, host.next().getClass());
    }

    @Test
    public void editInfoPicksTheIndustryUploadsTheLogoAndSaves() throws Exception {
        Activity edit = open("/sharecable/editmchinfo", 1);
        // The screen loads merchant 1 first, and typing before the name arrives would be
        // overwritten, so the test waits for the loaded name.
        host.until(() -> "老街茶餐厅".equals(((TextView) edit.findViewById(R.id.tv_editmch_mchname)).getText().toString()));
        host.type(R.id.tv_editmch_mchname, "老街茶餐厅(二店)");
        host.type(R.id.et_editmch_address, "文三路122号");

        host.click(R.id.ll_editmch_trade);
        // The industries are a ListView in a popup; getView(2) builds the third entry, and
        // clicking it chooses that industry for the screen's label.
        ListView industries = (ListView) popupView(R.id.lv_select);
        View leisure = industries.getAdapter().getView(2, null, industries);
        assertEquals("休闲娱乐", ((TextView) leisure.findViewById(R.id.tv_select_title)).getText().toString());
        leisure.performClick();
        assertEquals("休闲娱乐", ((TextView) edit.findViewById(R.id.tv_editmch_trade)).getText().toString());

        // The place picked on the map; what was typed and picked stays when the screen comes back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        host.click(R.id.ll_editmch_location);
        Activity map = host.next();
        TextView address = map.findViewById(R.id.addressText);
        // Confirm is pressed only once the map screen has resolved an address.
        host.until(() -> address.getText().length() > 0);
        host.click(R.id.llConfirm);
        // The chosen place travels back as the serializable "address" extra of the result intent;
        // reading it here gives the values the store must hold at the end.
        LocationBean place = (LocationBean) shadowOf(map).getResultIntent().getSerializableExtra("address");
        // Back on the edit screen, the place's title is shown and the name typed earlier is kept.
        assertEquals(edit, host.back());
        assertEquals(place.getTitle(), ((TextView) edit.findViewById(R.id.tv_editmch_location)).getText().toString());
        assertEquals("老街茶餐厅(二店)", ((TextView) edit.findViewById(R.id.tv_editmch_mchname)).getText().toString());

        // The logo: the camera choice of the photo picker, whose photo comes back as the "url" extra.
        host.click(R.id.rl_editmch);
        popupView(R.id.camera).performClick();
        // The camera choice starts an activity for result with request code 1000, whose "url"
        // extra names the file for the photo. The test writes a 40 by 30 JPEG there and returns
        // the same path, as a camera would.
        ShadowActivity.IntentForResult capture = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(1000, capture.requestCode);
        File photo = new File(capture.intent.getStringExtra("url"));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(capture.intent, Activity.RESULT_OK,
                new Intent().putExtra("url", photo.getAbsolutePath()));
        // The upload happens when the result arrives, before anything is committed.
        host.untilToast("图片上传成功");

        // Committing saves every edit at once and finishes the screen.
        host.click(R.id.tv_editmch_commit);
        host.untilToast("信息已提交");
        assertTrue(edit.isFinishing());
        Store.Merchant merchant = server.store.merchant(1);
        assertEquals("老街茶餐厅(二店)", merchant.mchName);
        assertEquals("休闲娱乐", merchant.industry);
        assertEquals("文三路122号", merchant.addressInfo);
        // The server stored the uploaded logo under /app/ as digits followed by .jpg.
        assertTrue(merchant.mchLogoPath, merchant.mchLogoPath.matches("/app/\\d+\\.jpg"));
        assertEquals(place.getTitle(), merchant.businessAddress);
        // Longitude lands in longitude and latitude in dimensionality, both compared exactly.
        assertEquals(place.getLon(), merchant.longitude, 0);
        assertEquals(place.getLat(), merchant.dimensionality, 0);
    }

    @Test
    public void editInfoRequiresANameAndKeepsWhatWasNotPickedAgain() {
        Activity edit = open("/sharecable/editmchinfo", 2);
        host.until(() -> "西湖假日酒店".equals(((TextView) edit.findViewById(R.id.tv_editmch_mchname)).getText().toString()));
        // A name of one blank counts as empty: the screen toasts and stays open.
        host.type(R.id.tv_editmch_mchname, " ");
        host.click(R.id.tv_editmch_commit);
        assertEquals("请输入商户名称", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        // Neither industry nor logo was picked again: both stay as stored.
        host.type(R.id.tv_editmch_mchname, "湖畔酒店");
        host.click(R.id.tv_editmch_commit);
        host.untilToast("信息已提交");
        Store.Merchant merchant = server.store.merchant(2);
        assertEquals("湖畔酒店", merchant.mchName);
        assertEquals("酒店住宿", merchant.industry);
        assertEquals("/app/mch2.jpg", merchant.mchLogoPath);
        // the edit sent holds them as loaded
        List<String> sent = server.log().stream().filter(l -> l.contains("/merchant/modifyMerchantData "))
                .collect(Collectors.toList());
        // The space after the path keeps only requests to exactly this path. The last one is the
        // commit just made, and it must carry the industry and logo path as loaded.
        String last = sent.get(sent.size() - 1);
        assertTrue(last, last.contains("industry=酒店住宿") && last.contains("mchLogoPath=/app/mch2.jpg"));
    }

    @Test
    public void placePickedWhileTheMerchantIsNotLoadedIsNotTaken() {
        // Loading the merchant for editing fails with status 502, so the screen has no merchant
        // when the place comes back.
        server.fail("/merchant/modifyMerchant", 502);
        Activity edit = open("/sharecable/editmchinfo", 1);
        host.untilToast("网络错误");
        host.click(R.id.ll_editmch_location);
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        // The started activities are polled until the map pick with request code 2000 appears; the
        // one-element array carries it out of the lambda, and entries with other codes are passed
        // over.
        host.until(() -> (pick[0] = shadowOf(edit).getNextStartedActivityForResult()) != null
                && pick[0].requestCode == 2000);
        shadowOf(edit).receiveResult(pick[0].intent, Activity.RESULT_OK,
                new Intent().putExtra("address", new LocationBean(120.1, 30.2, "西湖文化广场", "")));
        // The returned place is not taken: the label stays empty and the screen stays open.
        assertEquals("", ((TextView) edit.findViewById(R.id.tv_editmch_location)).getText().toString());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void editRateShowsTheContactAndSavesTheRate() {
        // The rate route for merchant 2 opens the rate screen, which shows the contact and the
        // stored rate.
        Activity edit = open("/sharecable/editmchrete", 2);
        assertEquals(EditMchRateActivity.class, edit.getClass());
        waitFor("刘芳");
        assertTrue(host.texts().contains("13511110002"));
        TextView rate = edit.findViewById(R.id.tv_editrate_rate);
        // The rate is parsed as a double, so both "15" and "15.00" pass.
        assertEquals(15, Double.parseDouble(rate.getText().toString()), 0);

        // An empty rate is refused on the screen itself, so the toast is there at once.
        host.type(R.id.tv_editrate_rate, "");
        host.click(R.id.tv_editrate_commit);
        assertEquals("请输入分润比例", ShadowToast.getTextOfLatestToast());

        // More than the agent's own share (80) is refused with the server's message.
        host.type(R.id.tv_editrate_rate, "90");
        host.click(R.id.tv_editrate_commit);
        host.untilToast("分润比例须在0到80之间");
        // After a refusal the screen stays open for another try.
        assertFalse(edit.isFinishing());

        host.type(R.id.tv_editrate_rate, "30");
        host.click(R.id.tv_editrate_commit);
        host.untilToast("信息已提交");
        assertTrue(edit.isFinishing());
        // The store now holds 30 for the merchant and 50 for the agent: the agent's 80 less the
        // merchant's 30.
        assertEquals(30, server.store.merchant(2).mchShareScale, 0);
        assertEquals(50, server.store.merchant(2).agentShareScale, 0);
    }

    @Test
    public void aMerchantThatFailsToLoadForEditingSaysSo() {
        // Each edit screen loads its merchant through its own path, and failing that path makes
        // either screen toast the network error. The toast is reset in between, so the second wait
        // cannot pass on the first toast.
        server.fail("/merchant/modifyMerchant", 0);
        open("/sharecable/editmchinfo", 1);
        host.untilToast("网络错误");
        ShadowToast.reset();
        server.fail("/merchant/modifyMerchantShare", 0);
        open("/sharecable/editmchrete", 2);
        host.untilToast("网络错误");
    }

    @Test
    public void unbindsTheCheckedDevicesOfTheMerchant() {
        open("/sharecable/merchantdetail", 1);
        waitFor("SC10001");
        // The header's right button opens the unbind screen for the same merchant.
        host.click(R.id.head_right_fl);
        Activity unbind = host.next();
        assertEquals(UnbindEquipmentActivity.class, unbind.getClass());
        waitFor("SC10003");
        // The screen shows the model filter entries, the select-all title row and merchant 1's
        // three devices.
        assertTrue(host.texts().containsAll(List.of("全部", "SC-A1", "SC-B2", "SC-C3", "全选", "SC10001", "SC10002")));
        assertFalse("a device of another merchant", host.texts().contains("SC10004"));

        // Clicking a row checks it; two of the three devices are checked.
        row(R.id.lrev_unbindequipment, R.id.tv_sncode, "SC10001").performClick();
        row(R.id.lrev_unbindequipment, R.id.tv_sncode, "SC10003").performClick();
        confirmUnbind();
        assertTrue(unbind.isFinishing());
        // Only the checked devices go back to bindStatus "0", while SC10002 stays "1".
        assertEquals("0", device("SC10001").bindStatus);
        assertEquals("0", device("SC10003").bindStatus);
        assertEquals("1", device("SC10002").bindStatus);

        // Back on the detail, its devices now are the one left; then none, after the last is unbound.
        host.back();
        // The detail reloads on return, and the wait lasts until the unbound devices are gone from
        // it.
        host.until(() -> !host.texts().contains("SC10001"));
        assertTrue(host.texts().contains("SC10002"));
        assertFalse(host.texts().contains("SC10003"));
        // A second round unbinds the last device, after which the detail lists none.
        host.click(R.id.head_right_fl);
        host.next();
        waitFor("SC10002");
        row(R.id.lrev_unbindequipment, R.id.tv_sncode, "SC10002").performClick();
        confirmUnbind();
        host.back();
        host.until(() -> !host.texts().contains("SC10002"));
    }

    @Test
    public void modelAndSnFiltersAndTheSelectAllRowPickTheDevices() {
        open("/sharecable/unbindequipment", 1);
        waitFor("SC10003");
        GridView models = host.current.findViewById(R.id.egv_unbindequipment_model);
        // Clicking the model entry at position 1 leaves only SC10001 and SC10002, the devices of
        // that model.
        models.performItemClick(models.getAdapter().getView(1, null, models), 1, 1);
        host.until(() -> !host.texts().contains("SC10003"));
        assertTrue(host.texts().containsAll(List.of("SC10001", "SC10002")));

        // Part of an SN filters within the chosen model, and an empty search brings both devices
        // back.
        host.type(R.id.et_unbindequipment_search, "10002");
        host.click(R.id.tv_unbindequipment_search);
        host.until(() -> !host.texts().contains("SC10001"));
        host.type(R.id.et_unbindequipment_search, "");
        host.click(R.id.tv_unbindequipment_search);
        waitFor("SC10001");

        // The title row selects every listed device, and clears them again: none is chosen then.
        row(R.id.lrev_unbindequipment, R.id.tv_sncode, "全选").performClick();
        waitFor("取消选择");
        row(R.id.lrev_unbindequipment, R.id.tv_sncode, "取消选择").performClick();
        waitFor("全选");
        // With nothing chosen, the unbind button shows a prompt dialog instead of the
        // confirmation.
        host.click(R.id.tv_transfer_btn);
        assertEquals("您当前还未选择任何设备", dialogText(R.id.tv_prompt_content));
        ShadowDialog.getLatestDialog().dismiss();

        // Select all runs again while the model filter still holds, so only the two listed devices
        // are unbound and SC10003 of the other model stays bound.
        row(R.id.lrev_unbindequipment, R.id.tv_sncode, "全选").performClick();
        confirmUnbind();
        assertEquals("0", device("SC10001").bindStatus);
        assertEquals("0", device("SC10002").bindStatus);
        assertEquals("1", device("SC10003").bindStatus);
    }

    /**
     * A small screen keeps only part of each list laid out, so reaching later rows takes
     * scrolling.
     */
    @Test
    @Config(qualifiers = "w360dp-h480dp-xhdpi")
    public void laterPagesAppendOnceAndKeepTheCheckedDevices() {
        for (int i = 1; i <= 42; i++) {
            Store.Equipment device = new Store.Equipment();
            device.deviceId = "9" + i;
            // SNs are zero-padded to four digits: i = 7 gives SC90007 and i = 42 gives SC90042.
            device.deviceSn = String.format("SC9%04d", i);
            device.modelNo = "SC-A1";
            device.agentId = 1;
            device.mchId = 1;
            device.bindStatus = "1";
            server.store.devices.add(device);
        }
        // the merchant's detail lists them 20 at a time (after its 3 header rows)
        open("/sharecable/merchantdetail", 1);
        RecyclerView detail = host.current.findViewById(R.id.lrev_mchdetail);
        host.until(() -> host.rows(detail) == 3 + 20);
        // After the failed second page is retried, the detail holds its 3 header rows and 40
        // devices.
        laterPageFailsOnceThenLoads(detail, "/device/queyrListDeviceLease", 3 + 40);

        open("/sharecable/unbindequipment", 1);
        waitFor("SC10001");
        // One seeded device is checked before the later pages arrive, and at the end it must be
        // the only one unbound.
        row(R.id.lrev_unbindequipment, R.id.tv_sncode, "SC10001").performClick();

        RecyclerView list = host.current.findViewById(R.id.lrev_unbindequipment);
        // The first page holds the title row plus 20 devices.
        host.until(() -> host.rows(list) == 1 + 20);
        laterPageFailsOnceThenLoads(list, "/device/queryListMchDevice", 1 + 40);
        // Scrolling to the end and checking again until the last device shows pulls in the third
        // page, which holds the remaining 5 of the 45.
        host.until(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return host.texts().contains("SC90042");
        });
        // The title row and the 45 devices, each once.
        assertEquals(1 + 45, list.getAdapter().getItemCount() - 2);

        // SC10001 goes to "0" while SC90001 stays "1", so loading later pages neither dropped the
        // earlier check nor added new ones.
        confirmUnbind();
        assertEquals("0", device("SC10001").bindStatus);
        assertEquals("1", device("SC90001").bindStatus);
    }
}
