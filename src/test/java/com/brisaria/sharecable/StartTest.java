package com.brisaria.sharecable;

import static org.junit.Assert.assertEquals;

import com.brisaria.sharecable.login.view.activity.LoginActivity;
import com.brisaria.sharecable.main.view.activity.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;

public class StartTest extends AppTestBase {
    @Test
    public void withoutStoredTokenTheWelcomeScreenLeadsToLogin() {
        host.launch(WelcomeActivity.class);
        host.runFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class, host.next().getClass());
    }
}
