/*
 * Makes an activity's window draw the status bar background and, when a drawable is set, shows
 * that drawable behind a transparent status bar. Configure it with setBackgroundRes first, then
 * call applyStatusBar.
 */
package com.brisaria.sharecable.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏背景设置: 设置的背景画在窗口上, 状态栏透明时由它垫底.
 */
public class StatusBarHelper {
    private final Activity activity;
    private int backgroundRes;

    private StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper forActivity(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public StatusBarHelper setBackgroundRes(int drawableRes) {
        backgroundRes = drawableRes;
        return this;
    }

    public void applyStatusBar() {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 0 means no drawable was set, and then only the flag is added and the status bar colour
        // stays as it was.
        if (backgroundRes != 0) {
            // The bar becomes transparent so the window background set on the next line shows
            // through it.
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setBackgroundDrawableResource(backgroundRes);
        }
    }
}
