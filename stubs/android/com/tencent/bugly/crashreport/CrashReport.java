// Stand-in for Bugly's CrashReport (a crash-report service, not rebuilt here): keeps the settings
// handed to it and sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private static Context appContext;
    private static String appId;
    private static boolean debug;
    private static UserStrategy userStrategy;

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        // Only stores these; Bugly would also install its own handler for uncaught exceptions and
        // start reporting.
        appContext = context;
        CrashReport.appId = appId;
        debug = isDebug;
        userStrategy = strategy;
    }

    /** Would upload the caught exception; nothing is sent here. */
    public static void postCatchedException(Throwable thr) {
    }

    public static class UserStrategy {

        private final Context context;
        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public void setUploadProcess(boolean isUploadProcess) {
            uploadProcess = isUploadProcess;
        }
    }
}
