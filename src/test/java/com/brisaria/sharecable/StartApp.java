/*
 * Prints rather than asserts. It launches the welcome screen, moves the looper clock past its
 * two-second delay, follows the screen the app starts, runs half a second more so that screen
 * settles, then writes its screenshot under target/screenshots.
 */
package com.brisaria.sharecable;

import android.app.Activity;

import com.brisaria.sharecable.main.view.activity.WelcomeActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;

/**
 * The start (README): runs the app from its launcher under Robolectric, lets the 2-second welcome
 * screen pass, and prints the screen that it reaches with its texts, and a PNG of it.
 */
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        host.launch(WelcomeActivity.class);
        host.runFor(Duration.ofSeconds(2));
        Activity screen = host.next();
        host.runFor(Duration.ofMillis(500));
        File png = host.screenshot(new File("target/screenshots/start.png"));
        System.out.println("Screen reached: " + screen.getClass().getName());
        System.out.println("Texts: " + host.texts());
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
