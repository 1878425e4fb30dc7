/*
 * Keeps one process-wide stack of activities, filled by addActivity, and closes them on request,
 * either from the top down or all at once.
 */
package com.brisaria.sharecable.common.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理: BaseActivity 创建时入栈, 销毁时出栈.
 */
public class ViewManager {
    private static final ViewManager INSTANCE = new ViewManager();
    private final Stack<Activity> activities = new Stack<>();

    public static ViewManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishActivity(Activity activity) {
        // Because the activity is removed first, an untracked activity is left alone and a
        // repeated call for the same one does not call finish twice. An activity that is already
        // finishing is only dropped from the stack.
        if (activities.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 关闭栈顶的 count 个 Activity(如添加商户的两步页面).
     */
    public void finishActivities(int count) {
        // Each pass removes the top entry, so a count of 2 closes the two newest activities, and a
        // count larger than the stack just empties it.
        for (int i = 0; i < count && !activities.isEmpty(); i++) {
            finishActivity(activities.peek());
        }
    }

    public void finishAllActivity() {
        while (!activities.isEmpty()) {
            finishActivity(activities.peek());
        }
    }

    public void exitApp(Activity activity) {
        finishAllActivity();
        activity.moveTaskToBack(true);
    }
}
