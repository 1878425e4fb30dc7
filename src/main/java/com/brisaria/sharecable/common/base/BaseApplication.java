/*
 * Process-wide application object. It stores itself in a static field, then sets up Bugly crash
 * reporting and ARouter, in that order, during onCreate. MultiDex is installed in
 * attachBaseContext, which runs before onCreate, so classes in secondary dex files can be loaded
 * by the time setup starts.
 */
package com.brisaria.sharecable.common.base;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.tencent.bugly.crashreport.CrashReport;
import com.brisaria.sharecable.util.Preconditions;

public class BaseApplication extends Application {


    private static BaseApplication instance;
    public static BaseApplication getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls so that anything they trigger can already reach
        // getInstance().
        instance = this;
        Preconditions.checkNotNull(this);
        initCrashReport();
        initPlaceholder();
        initArouter();
    }


    private void initArouter() {
        com.alibaba.android.arouter.launcher.ARouter.init(this);
    }


    private void initPlaceholder() {
    }

    /**
     * 初始化Bugly;只有主进程(或无法取得进程名时)才上报.
     */
    private void initCrashReport() {
        Context ctx = getApplicationContext();
        // 获取当前包名
        String packageName = ctx.getPackageName();
        // 获取当前进程名
        String processName = Preconditions.getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(ctx);
        // Uploads are enabled when the process name equals the package name or cannot be found.
        // Example: in a process named after the package plus a suffix, the comparison fails and
        // that process does not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        //第三个参数true是打开debug模式
        CrashReport.initCrashReport(ctx, "YOUR_BUGLY_APP_ID", false, strategy);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
