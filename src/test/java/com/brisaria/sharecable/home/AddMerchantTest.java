/*
 * Walks through adding a merchant. The info screen takes a photo from the album, an industry from
 * a popup, a place from the map screen, a name and an address, and hands them as JSON to the rate
 * screen. The rate screen sends the contact, SMS code and rate to the server. The system property
 * set before each test fixes the location the map reports, and it is cleared afterwards. Helpers
 * drive Robolectric shadows for popups, started activities and permissions, and wait on the host
 * for asynchronous loads and toasts; the last tests exercise the map screen by itself.
 */
package com.brisaria.sharecable.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brisaria.sharecable.AppTestBase;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.home.model.bean.LocationBean;
import com.brisaria.sharecable.home.model.bean.Merchant;
import com.brisaria.sharecable.home.view.activity.AddMchInfoActivity;
import com.brisaria.sharecable.home.view.activity.MapLocationActivity;
import com.brisaria.sharecable.home.view.activity.SetMchRateActivity;
import com.brisaria.sharecable.server.Store;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J27 to J30: adding a merchant in two steps, with its photo from the album (compressed, uploaded and
 * shown) and its place picked on the map, and the map screen's location, search and result.
 */
public class AddMerchantTest extends AppTestBase {
    /**
     * Both location permissions; the same array is granted and also handed to
     * onRequestPermissionsResult.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Before
    public void atWulinSquare() {
        // Latitude then longitude; the merchant coordinates asserted below, 30.2720 and 120.1630,
        // are these two numbers.
        System.setProperty("sharecable.location", "30.2720,120.1630");
    }

    @After
    public void backToTheDefaultLocation() {
        // Cleared so the value does not carry into later tests, including the map test that sets
        // its own.
        System.clearProperty("sharecable.location");
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
    }

    /** The bitmap that Glide shows in the view, null while it shows the placeholder. */
    private static Bitmap shown(ImageView view) {
        // Glide may wrap the image in a crossfade whose layer 1 is the loaded image, and
        // getCurrent unwraps state drawables.
        Drawable drawable = view.getDrawable();
        if (drawable instanceof TransitionDrawable) {
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }
        drawable = drawable == null ? null : drawable.getCurrent();
        // Any other drawable, including the placeholder, gives null, so callers can poll until the
        // result is not null.
        return drawable instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) drawable).getBitmap() : null;
    }

    /** The album's part: a red photo, handed back as a file:// Uri. */
    private static Uri photo() throws IOException {
        // A plain red 400 by 300 image, so that the shown logo can be checked by the color of one
        // pixel.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private Intent nextStartedBy(Activity activity) {
        // Polls until the activity has started an intent and returns it; the one-element array
        // lets the lambda store what it found.
        Intent[] started = new Intent[1];
        host.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Hands the file back from the album of the add screen's photo chooser. */
    private void pickFromAlbum(Activity add, Uri file) {
        host.click(R.id.rl_eaddmch);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.album).performClick();
        // The result is delivered for the intent the activity started, so it arrives under the
        // request code the album request used.
        shadowOf(add).receiveResult(nextStartedBy(add), Activity.RESULT_OK, new Intent().setData(file));
    }

    /** Signed in as agent01, the add screen with the album's photo uploaded as the logo. */
    private Activity addScreenWithAPhoto() throws IOException {
        signIn("agent01");
        Activity add = host.launch(AddMchInfoActivity.class);
        pickFromAlbum(add, photo());
        // Waits for the upload's toast so that callers can rely on the logo path being set.
        host.untilToast("图片上传成功");
        return add;
    }

    /** Picks 酒店住宿, the second industry of the server's list, once the list has loaded. */
    private void pickHotelIndustry() {
        // Remembers the current popup so that a new one can be told apart from it.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Clicks the row again on every poll until a new popup appears, since a click may open
        // nothing until the industry list has loaded.
        host.until(() -> {
            host.click(R.id.ll_addmch_trade);
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before;
        });
        ListView industries = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_select);
        // Builds row 1 fresh from the adapter and clicks it, relying on the row view's own click
        // listener rather than the list's.
        industries.getAdapter().getView(1, null, industries).performClick();
    }

    /** Picks the place where the map settles (the device's location) and comes back to the add screen. */
    private void pickPlaceOnMap(Activity add) {
        grantLocation();
        host.click(R.id.ll_addmch_location);
        TextView address = host.next().findViewById(R.id.addressText);
        // Waits for the address before confirming, so the place handed back is filled in.
        host.until(() -> address.getText().toString().startsWith("浙江省"));
        host.click(R.id.llConfirm);
        // host.back must return to the add screen, the activity that started the map.
        assertEquals(add, host.back());
    }

    private String text(int id) {
        return ((TextView) host.current.findViewById(id)).getText().toString();
    }

    @Test
    public void albumPhotoIsCompressedUploadedAndShownAsTheLogo() throws IOException {
        ImageView logo = addScreenWithAPhoto().findViewById(R.id.iv_addmch);
        host.until(() -> shown(logo) != null);
        // The thresholds leave room for compression shifting the color slightly; pixel (10, 10)
        // lies well inside the 400 by 300 image.
        int pixel = shown(logo).getPixel(10, 10);
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
    }

    @Test
    public void infoStepHandsTheLogoNameIndustryAndPlaceOnToTheRateStep() throws IOException {
        Activity add = addScreenWithAPhoto();
        pickHotelIndustry();
        assertEquals("酒店住宿", text(R.id.tv_addmch_trade));

        // The map settles on the device's location and hands its place back.
        pickPlaceOnMap(add);
        assertEquals("浙江省杭州市拱墅区体育场路武林广场1号武林广场", text(R.id.tv_addmch_location));

        host.type(R.id.et_addmch_mchname, "武林小馆");
        host.type(R.id.et_addch_address, "2楼");
        host.click(R.id.tv_addmch_commit);
        Activity rate = host.next();
        assertEquals(SetMchRateActivity.class, rate.getClass());
        // The info screen hands the merchant to the rate step as JSON in the merchant extra.
        Merchant handed = JSON.parseObject(rate.getIntent().getStringExtra("merchant"), Merchant.class);
        assertEquals("武林小馆", handed.getMchName());
        assertEquals("酒店住宿", handed.getIndustry());
        assertEquals("浙江省杭州市拱墅区体育场路武林广场1号武林广场", handed.getBusinessAddress());
        assertEquals("2楼", handed.getAddressInfo());
        // Latitude travels as dimensionality; both coordinates come from the location set before
        // the test.
        assertEquals(30.2720, handed.getDimensionality(), 1e-9);
        assertEquals(120.1630, handed.getLongitude(), 1e-9);
        // The path that the upload returned for the album photo.
        assertEquals("/app/1.jpg", handed.getMchLogoPath());
    }

    @Test
    public void rateStepAddsTheMerchantWithItsContactAndRate() throws IOException {
        Activity add = addScreenWithAPhoto();
        pickHotelIndustry();
        pickPlaceOnMap(add);
        host.type(R.id.et_addmch_mchname, "河坊小馆");
        host.type(R.id.et_addch_address, "2楼");
        host.click(R.id.tv_addmch_commit);

        Activity rate = host.next();
        host.type(R.id.tv_setrate_contacts, "王五");
        host.type(R.id.tv_setrate_phone, "13900139000");
        host.click(R.id.btn_setrate_verify);
        // The code the server issued for that phone, read back through smsCode.
        host.type(R.id.et_setrate_verify, smsCode("13900139000"));
        host.type(R.id.tv_setrate_rate, "20");
        host.click(R.id.tv_setrate_commit);
        host.untilToast("商户添加成功");
        // A successful add closes both steps.
        assertTrue(rate.isFinishing() && add.isFinishing());

        // The new merchant is the last one the store appended.
        Store.Merchant added = server.store.merchants.get(server.store.merchants.size() - 1);
        assertEquals("河坊小馆", added.mchName);
        assertEquals(1, added.dirAgentId);
        assertEquals("酒店住宿", added.industry);
        assertEquals("浙江省杭州市拱墅区体育场路武林广场1号武林广场", added.businessAddress);
        assertEquals("2楼", added.addressInfo);
        assertEquals(30.2720, added.dimensionality, 1e-9);
        assertEquals(120.1630, added.longitude, 1e-9);
        assertEquals("/app/1.jpg", added.mchLogoPath);
        assertEquals("王五", added.contactName);
        assertEquals("20", added.shareScale);
        // agentShareScale is not typed on either screen; the server's store holds 60 beside the
        // typed 20.
        assertEquals(60, added.agentShareScale, 1e-9);
    }

    @Test
    public void theMapReturnsTheTypedPlaceWhereTheCameraSettles() {
        // Overrides the location for this test only; the @After method clears it.
        System.setProperty("sharecable.location", "30.2700,120.1300");
        grantLocation();
        Activity map = host.launch(MapLocationActivity.class);
        TextView address = map.findViewById(R.id.addressText);
        ListView nearby = map.findViewById(R.id.list_data);
        // The location fix: the camera settles there, the address and the places within 2 km.
        host.until(() -> "浙江省杭州市西湖区黄龙路1号黄龙体育中心".equals(address.getText().toString())
                && nearby.getAdapter().getCount() == 2);
        // Item 1 is the second nearby place, the one clicked below.
        assertEquals("浙江大学玉泉校区", ((LocationBean) nearby.getAdapter().getItem(1)).getTitle());

        // A place of the list moves the camera; the address is that of the place it settles on.
        nearby.performItemClick(null, 1, 1);
        host.until(() -> "浙江省杭州市西湖区浙大路38号浙江大学玉泉校区".equals(address.getText().toString()));

        // A tip for the typed text moves the camera too; then the typed text names the place.
        AutoCompleteTextView search = map.findViewById(R.id.input_search);
        search.setText("西溪");
        // The tips load after typing, so this waits for the adapter and its single entry before
        // opening the drop-down.
        host.until(() -> search.getAdapter() != null && search.getAdapter().getCount() == 1);
        search.showDropDown();
        ListView tips = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        // Passes a row built by the adapter as the clicked view, with position and id 0.
        tips.performItemClick(tips.getAdapter().getView(0, null, tips), 0, 0);
        host.until(() -> "西溪湿地".equals(address.getText().toString()));
        host.click(R.id.llConfirm);

        // Confirming sets RESULT_OK, puts the place in the serializable address extra and finishes
        // the map.
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        LocationBean picked = (LocationBean) shadowOf(map).getResultIntent().getSerializableExtra("address");
        assertEquals("西溪湿地", picked.getTitle());
        assertEquals(30.2722, picked.getLat(), 1e-9);
        assertEquals(120.0706, picked.getLon(), 1e-9);
        assertTrue(map.isFinishing());
    }

    @Test
    public void locationWaitsForThePermission() {
        // The rationale flag is set for coarse location, yet the screen still requests at once, as
        // request code 0 below shows.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        MapLocationActivity map = host.launch(MapLocationActivity.class);
        TextView address = map.findViewById(R.id.addressText);
        // The rationale goes straight on to the request; a denial is told and gives no fix.
        assertEquals(0, shadowOf(map).getLastRequestedPermission().requestCode);
        int denied = PackageManager.PERMISSION_DENIED;
        // Robolectric does not answer a permission request itself, so the result is delivered by
        // hand, denied for both permissions.
        map.onRequestPermissionsResult(0, LOCATION, new int[]{denied, denied});
        host.untilToast("您拒绝了权限,部分功能无法正常使用");
        // After a denial no location is taken and the address stays empty.
        assertEquals("", address.getText().toString());

        grantLocation();
        int granted = PackageManager.PERMISSION_GRANTED;
        // Granting first and then delivering a granted result lets the screen take the location
        // and fill the address.
        map.onRequestPermissionsResult(0, LOCATION, new int[]{granted, granted});
        host.until(() -> address.getText().toString().startsWith("浙江省杭州市拱墅区"));
    }

    @Test
    public void formRulesOfBothSteps() throws IOException {
        signIn("agent01");
        Activity add = host.launch(AddMchInfoActivity.class);
        // Each click trips one rule, in the order name, industry, place, photo; supplying each
        // field moves the toast on to the next rule.
        host.click(R.id.tv_addmch_commit);
        assertEquals("请输入商户名称", toast());
        host.type(R.id.et_addmch_mchname, "小店");
        host.click(R.id.tv_addmch_commit);
        assertEquals("请选择行业", toast());
        // Typing straight into the industry and place fields sets their text, and that text
        // satisfies the rules without the popup or the map.
        host.type(R.id.tv_addmch_trade, "其他");
        host.click(R.id.tv_addmch_commit);
        assertEquals("请选择商户地址", toast());
        host.type(R.id.tv_addmch_location, "河坊街");
        host.click(R.id.tv_addmch_commit);
        assertEquals("请上传商户门店照", toast());
        // What the album hands back is not an image: nothing is uploaded.
        File notAnImage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        Files.write(notAnImage.toPath(), "notes".getBytes(StandardCharsets.UTF_8));
        // A text file cannot be compressed as an image, so no logo path is set, as the repeated
        // photo rule below shows.
        pickFromAlbum(add, Uri.fromFile(notAnImage));
        assertEquals("图片压缩错误", toast());
        host.click(R.id.tv_addmch_commit);
        assertEquals("请上传商户门店照", toast());

        // Launched without a merchant extra, only to exercise the rate screen's own rules.
        host.launch(SetMchRateActivity.class);
        // Sending a code needs a phone number first.
        host.click(R.id.btn_setrate_verify);
        assertEquals("请输入手机号", toast());
        host.click(R.id.tv_setrate_commit);
        // The commit checks contact, phone, code and rate, in that order.
        assertEquals("请输入联系人", toast());
        host.type(R.id.tv_setrate_contacts, "王五");
        host.click(R.id.tv_setrate_commit);
        assertEquals("请输入手机号", toast());
        // Seven digits pass the commit's check, which only asks for some phone number.
        host.type(R.id.tv_setrate_phone, "1390013");
        host.click(R.id.tv_setrate_commit);
        assertEquals("请输入验证码", toast());
        host.type(R.id.et_setrate_verify, "123456");
        host.click(R.id.tv_setrate_commit);
        assertEquals("请输入分润比例", toast());
        for (String outOfBounds : new String[]{"-1", "101"}) {
            // Reset so each loop reads a new toast rather than the previous one, which has the
            // same text.
            ShadowToast.reset();
            host.type(R.id.tv_setrate_rate, outOfBounds);
            host.click(R.id.tv_setrate_commit);
            // Both -1 and 101 are refused, while 20 was accepted in the rate-step test.
            assertEquals("请输入正确的分润比例", toast());
        }
        // The app leaves the phone's format to the server.
        host.click(R.id.btn_setrate_verify);
        // Sending the code with the short number reaches the server, so its toast is awaited
        // rather than read at once.
        host.untilToast("请输入正确的手机号");
    }
}
