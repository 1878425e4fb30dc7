/*
 * Repeats the cold start more times than ARouter's pool has threads, then logs in with a seeded
 * account to check that navigation still reaches the main screen.
 */
package com.brisaria.sharecable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brisaria.sharecable.login.view.activity.LoginActivity;
import com.brisaria.sharecable.main.view.activity.MainActivity;
import com.brisaria.sharecable.main.view.activity.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;

public class StartTest extends AppTestBase {
    /**
     * J1: each start without a session leads to the login form and lets go of its navigation, so after
     * more starts than ARouter has pool threads (cores + 1) logging in still reaches the main screen.
     */
    @Test
    public void withoutStoredTokenEachStartLeadsToLoginAndLoggingInStillOpensMain() {
        // availableProcessors plus 2 is one more start than cores plus 1 threads, so if each start
        // held a pool thread, the login's navigation would find none free.
        for (int i = 0; i < Runtime.getRuntime().availableProcessors() + 2; i++) {
            Activity welcome = host.launch(WelcomeActivity.class);
            host.runFor(Duration.ofSeconds(2));
            assertEquals(LoginActivity.class, host.next().getClass());
            // The welcome screen finished itself, so host.next destroyed it instead of keeping it
            // under the login screen.
            assertTrue(welcome.isFinishing());
        }
        host.type(R.id.et_login_account_num, "agent01");
        host.type(R.id.et_login_account_password, "123456");
        host.click(R.id.tv_login);
        assertEquals(MainActivity.class, host.next().getClass());
    }
}
