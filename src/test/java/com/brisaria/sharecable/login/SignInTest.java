/*
 * Tests the sign-in screens: account login, SMS login, password reset, logout, leaving the app and
 * an expired session. tryLogIn only fills in and submits the login form, while logIn also returns
 * the screen opened after a successful login. A login saves the session in AppInfoStore under
 * "appInfo", and the welcome screen decides where to go from it. The welcome screen moves on only
 * after a delay, so those checks run the clock for two seconds first.
 */
package com.brisaria.sharecable.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brisaria.sharecable.AppTestBase;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.login.view.activity.ForgetActivity;
import com.brisaria.sharecable.login.view.activity.LoginActivity;
import com.brisaria.sharecable.main.view.activity.MainActivity;
import com.brisaria.sharecable.main.view.activity.WelcomeActivity;
import com.brisaria.sharecable.mine.view.activity.SettingActivity;
import com.brisaria.sharecable.util.AppInfoStore;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J1 to J6: launch, the two ways to log in, resetting the password, logging out and leaving. */
public class SignInTest extends AppTestBase {

    private Activity logIn(String account, String password) {
        tryLogIn(account, password);
        return host.next();
    }

    private void tryLogIn(String account, String password) {
        host.launch(LoginActivity.class);
        host.type(R.id.et_login_account_num, account);
        host.type(R.id.et_login_account_password, password);
        host.click(R.id.tv_login);
    }

    @Test
    public void accountLoginStoresTheSessionAndOpensTheHomeTab() {
        Activity main = logIn("agent01", "123456");
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("agent01", AppInfoStore.get("appInfo").getAccount());
        assertNotNull(AppInfoStore.get("appInfo").getToken());
        // Login lands on the first page of the main pager, the home tab.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());

        // J1: with the stored token the welcome screen leads to the main screen.
        host.launch(WelcomeActivity.class);
        // Runs the clock long enough for the welcome screen's delayed navigation to happen.
        host.runFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class, host.next().getClass());
    }

    @Test
    public void formRulesAndServerMessagesAreShown() {
        host.launch(LoginActivity.class);
        // An account made only of a space is treated as missing.
        host.type(R.id.et_login_account_num, " ");
        host.type(R.id.et_login_account_password, "123456");
        host.click(R.id.tv_login);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        host.type(R.id.et_login_account_num, "agent01");
        // A three-character password is refused on the device, before any request is sent.
        host.type(R.id.et_login_account_password, "123");
        host.click(R.id.tv_login);
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());

        host.type(R.id.et_login_account_password, "wrong-password");
        host.click(R.id.tv_login);
        host.untilToast("帐号或密码错误");
        // After the server rejects the password, no session is stored.
        assertNull(AppInfoStore.get("appInfo"));
    }

    @Test
    public void phoneLoginWithSmsCode() {
        host.launch(LoginActivity.class);
        host.click(R.id.tv_login_verifies_switch);
        // Ten digits are refused before any code is requested.
        host.type(R.id.et_login_verifies_phone, "1380013800");
        host.click(R.id.btn_login_verifies_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        host.type(R.id.et_login_verifies_phone, "13800138000");
        host.click(R.id.btn_login_verifies_code);
        // smsCode reads the code the fake server issued for this number.
        String code = smsCode("13800138000");
        TextView codeButton = host.current.findViewById(R.id.btn_login_verifies_code);
        // After sending, the button counts down in whole seconds and stays off until the countdown
        // ends.
        host.until(() -> codeButton.getText().toString().matches("\\d+s") && !codeButton.isEnabled());

        host.type(R.id.et_login_verifies_code, code);
        host.click(R.id.tv_login);
        assertEquals(MainActivity.class, host.next().getClass());
        assertEquals("13800138000", AppInfoStore.get("appInfo").getTel());
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        host.launch(ForgetActivity.class);
        host.type(R.id.et_forget_phone, "13800138000");
        host.click(R.id.btn_forget_verify);
        String code = smsCode("13800138000");
        host.type(R.id.et_forget_verify, code);
        host.type(R.id.et_forget_nowpassword, "abcdef1");
        host.type(R.id.et_forget_confpassword, "abcdef2");
        host.click(R.id.btn_forget);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        host.type(R.id.et_forget_confpassword, "abcdef1");
        host.click(R.id.btn_forget);
        // After a successful reset the screen finishes itself.
        host.until(() -> host.current.isFinishing());

        tryLogIn("agent01", "123456");
        // The old password is refused once it has been replaced.
        host.untilToast("帐号或密码错误");
        assertEquals(MainActivity.class, logIn("agent01", "abcdef1").getClass());
    }

    @Test
    public void logoutAndLeavingCloseTheScreens() {
        Activity main = logIn("agent01", "123456");
        Activity setting = host.launch(SettingActivity.class);
        host.click(R.id.btn_setting_logout);
        // Logging out finishes both the main screen and the settings screen.
        assertTrue(main.isFinishing() && setting.isFinishing());
        assertEquals(LoginActivity.class, host.next().getClass());
        // J5: the session has ended; the next start from the launcher leads to the login form, filled in.
        host.launch(WelcomeActivity.class);
        host.runFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class, host.next().getClass());
        // The login form comes back filled with the last account.
        assertEquals("agent01", ((TextView) host.current.findViewById(R.id.et_login_account_num)).getText().toString());

        Activity again = logIn("agent01", "123456");
        // Pressing back on the main screen asks for confirmation, and confirming finishes the
        // screen.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void expiredSessionClosesTheScreensAndOpensLogin() {
        logIn("agent01", "123456");
        // Resetting the server drops the session, so the stored token is rejected. Launching the
        // main screen then sends the user to login and finishes the main screen.
        server.reset();
        Activity main = host.launch(MainActivity.class);
        assertEquals(LoginActivity.class, host.next().getClass());
        assertTrue(main.isFinishing());
    }
}
