/*
 * Exercises the mine tab and the personal screens reached from it against the test server: the
 * header and info screen, the avatar changed by an album pick and a crop, the bound phone and the
 * password. Each test signs in as agent01, drives a screen by view ids, and waits for texts or
 * toasts. It then checks the agent record in `server.store`, which must change only when the
 * server accepted the request. `smsCode` gives the code the server sent to a phone, so the
 * accepted paths use it and the refused paths type a wrong one.
 */
package com.brisaria.sharecable.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import com.brisaria.sharecable.AppTestBase;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.login.view.activity.LoginActivity;
import com.brisaria.sharecable.main.view.activity.MainActivity;
import com.brisaria.sharecable.mine.view.activity.EditPhoneActivity;
import com.brisaria.sharecable.mine.view.activity.ModifyPasswordActivity;
import com.brisaria.sharecable.mine.view.activity.SettingActivity;
import com.brisaria.sharecable.mine.view.activity.UserInfoActivity;
import com.brisaria.sharecable.server.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J51 to J55: the mine tab's header, personal info, the avatar, the bound phone and the password. */
public class MineTest extends AppTestBase {

    private boolean shows(String text) {
        return host.texts().contains(text);
    }

    @Test
    public void mineTabHeaderOpensPersonalInfo() {
        signIn("agent01");
        host.launch(MainActivity.class);
        host.click(R.id.bottomtab_mine);
        TextView nickname = host.current.findViewById(R.id.tv_mine_nickname);
        // The nickname arrives after the tab is shown, so the test waits for it before clicking
        // the header.
        host.until(() -> "张三".equals(nickname.getText().toString()));

        host.click(R.id.ll_mine_head);
        assertEquals(UserInfoActivity.class, host.next().getClass());
        host.until(() -> shows("张三") && shows("13800138000"));
    }

    @Test
    public void pickedPhotoIsCroppedUploadedAndSetAsAvatar() throws Exception {
        signIn("agent01");
        // A real 300 by 200 red JPEG in the cache directory, which the crop step can decode.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // A picked file that is no image fails to crop and is dropped; the photo picked next is used.
        File notAnImage = new File(photo.getParent(), "picked.txt");
        Files.write(notAnImage.toPath(), "no image".getBytes());
        Activity info = host.launch(UserInfoActivity.class);
        // The same pick runs twice: first the text file, then the photo.
        for (File picked : new File[]{notAnImage, photo}) {
            host.click(info.findViewById(R.id.ll_userinfo_headimg));
            // The album choice sits in the latest popup window; it starts a pick with request code
            // 1001, whose result carries the file's URI as data.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.album).performClick();
            ShadowActivity.IntentForResult album = shadowOf(info).getNextStartedActivityForResult();
            assertEquals(1001, album.requestCode);
            shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

            // The pick starts a crop screen, and its result code and result intent are handed back
            // to the info screen under the crop's own intent, as the framework would on return.
            Activity crop = host.next();
            shadowOf(info).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        }
        // Only the photo's crop leads to an upload, after which the stored head image lies under
        // /app/.
        host.untilToast("修改成功");

        String headImg = server.store.agentByAccount("agent01").headImg;
        assertTrue(headImg, headImg.startsWith("/app/"));
    }

    @Test
    public void boundPhoneIsChangedWithTheCodeSentToTheNewPhone() {
        signIn("agent01");
        host.launch(UserInfoActivity.class);
        host.click(R.id.btn_userinfo_phone);
        assertEquals(EditPhoneActivity.class, host.next().getClass());
        host.type(R.id.et_editphone_phone, "13500135000");
        // The code is sent to the new phone, and `smsCode` reads back what the server sent there.
        host.click(R.id.btn_editphone_verify);
        host.type(R.id.et_editphone_verify, smsCode("13500135000"));
        host.click(R.id.btn_editphone_edit);
        host.untilToast("修改成功");

        // A fresh info screen loads the stored phone, proving the change reached the server.
        host.launch(UserInfoActivity.class);
        host.until(() -> shows("13500135000"));
    }

    @Test
    public void phoneChangeNeedsANewPhoneAndItsCode() {
        signIn("agent01");
        host.launch(EditPhoneActivity.class);
        // With no phone typed, the code button refuses on the screen.
        host.click(R.id.btn_editphone_verify);
        assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast());

        host.type(R.id.et_editphone_phone, "13500135000");
        host.click(R.id.btn_editphone_edit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A wrong code reaches the server and is refused, and the stored phone stays the old one.
        host.type(R.id.et_editphone_verify, "000000");
        host.click(R.id.btn_editphone_edit);
        host.untilToast("验证码错误");
        assertEquals("13800138000", server.store.agentByAccount("agent01").agentMobile);
    }

    @Test
    public void changedPasswordSendsToLoginWhereOnlyItWorks() {
        signIn("agent01");
        Activity setting = host.launch(SettingActivity.class);
        host.click(R.id.ll_setting_modify);
        assertEquals(ModifyPasswordActivity.class, host.next().getClass());
        TextView phone = host.current.findViewById(R.id.tv_modify_phone);
        // The bound phone is loaded before the code is asked for, since the code goes to that
        // phone.
        host.until(() -> "13800138000".equals(phone.getText().toString()));
        host.click(R.id.btn_modify_verify);
        host.type(R.id.et_modify_verify, smsCode("13800138000"));
        host.type(R.id.et_modify_newpassword, "abcdef");
        host.type(R.id.et_modify_confpassword, "abcdef");
        host.click(R.id.btn_modify_modify);
        // A saved password leads to the login screen and finishes the settings screen behind it.
        assertEquals(LoginActivity.class, host.next().getClass());
        assertTrue(setting.isFinishing());

        // The old password is now refused and only the new one signs in.
        host.type(R.id.et_login_account_num, "agent01");
        host.type(R.id.et_login_account_password, "123456");
        host.click(R.id.tv_login);
        host.untilToast("帐号或密码错误");
        host.type(R.id.et_login_account_password, "abcdef");
        host.click(R.id.tv_login);
        assertEquals(MainActivity.class, host.next().getClass());
    }

    @Test
    public void newPasswordNeedsTheCodeSixToEighteenCharactersTwice() {
        signIn("agent01");
        host.launch(ModifyPasswordActivity.class);
        host.click(R.id.btn_modify_modify);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        host.type(R.id.et_modify_verify, "000000");
        // Passwords of 5 and 19 characters are both refused before anything else is checked.
        for (String wrong : new String[]{"abcde", "abcdefghijklmnopqrs"}) {
            host.type(R.id.et_modify_newpassword, wrong);
            host.type(R.id.et_modify_confpassword, wrong);
            host.click(R.id.btn_modify_modify);
            assertEquals(wrong, "请输入正确的密码", ShadowToast.getTextOfLatestToast());
        }
        // 18 characters pass the length check, but the confirmation differs in its last character.
        host.type(R.id.et_modify_newpassword, "abcdefghijklmnopqr");
        host.type(R.id.et_modify_confpassword, "abcdefghijklmnopqx");
        host.click(R.id.btn_modify_modify);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        // Now only the wrong code is left, and the server refuses it, so the stored password stays
        // unchanged.
        host.type(R.id.et_modify_confpassword, "abcdefghijklmnopqr");
        host.click(R.id.btn_modify_modify);
        host.untilToast("验证码错误");
        Store.Agent agent = server.store.agentByAccount("agent01");
        assertEquals("123456", agent.password);
    }
}
