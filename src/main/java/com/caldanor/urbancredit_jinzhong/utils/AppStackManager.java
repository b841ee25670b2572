/*
 * Process-wide registry of open activities, reached through a lazily created synchronized
 * singleton. Activities add and remove themselves, and AppExit finishes every activity still
 * registered, then empties the stack.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 已打开的 Activity 栈 (BaseRxDisposableActivity 在 onCreate/onDestroy 中加入/移除)
 */
public class AppStackManager {

    private static AppStackManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized AppStackManager getAppStackManager() {
        if (instance == null) {
            instance = new AppStackManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束全部 Activity
     */
    public void AppExit() {
        // Loops over a copy so that a removal during finishing cannot disturb the loop; activities
        // already finishing are skipped.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
