/*
 * Shows a splash layout in immersive mode, then after a delay opens the main route and finishes
 * itself.
 */
package com.brisaria.sharecable.main.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.sharecable.R;
import com.brisaria.sharecable.common.base.BaseActivity;
import com.brisaria.sharecable.util.StatusBarHelper;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends BaseActivity {

    WebView webview;

    /**
     * Picks a flag by SDK level: above 11 and below 19 sets 8, 19 and up sets 4102, and 11 or
     * below leaves visibility unchanged. Example: SDK 16 gets 8, SDK 28 gets 4102.
     */
    protected void setImmersiveMode() {
        int i = Build.VERSION.SDK_INT;
        if (i > 11 && i < 19) /* Build.VERSION_CODES.HONEYCOMB */
            /* Build.VERSION_CODES.KITKAT */
            getWindow().getDecorView().setSystemUiVisibility(8);
        else if (Build.VERSION.SDK_INT >= 19)
            /* Build.VERSION_CODES.KITKAT */
            getWindow().getDecorView().setSystemUiVisibility(4102);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // Runs after the layout is set and before the status bar helper.
        setImmersiveMode();
        StatusBarHelper.forActivity(this).applyStatusBar();

        // After a 2000 ms delay, navigates to the main route through ARouter and closes, unless the
        // user has left the screen by then.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (isFinishing()) return;
                ARouter.getInstance().build("/sharecable/main").navigation();
                finish();
            }
        }, 2000L);
    }

}
