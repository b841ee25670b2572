/*
 * Keeps one lazily created instance whose only job is to set an activity's soft-input mode, so the
 * window resizes above the keyboard and the keyboard starts hidden.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 软键盘弹出时窗口随之缩放 (布局变化监听据此判断键盘弹起/收起)
 */
public class KeepWindowUtils {

    private static KeepWindowUtils instance;

    /**
     * Synchronized so that two threads making the first call cannot each create an instance.
     */
    public static synchronized KeepWindowUtils getInstance() {
        if (instance == null) {
            instance = new KeepWindowUtils();
        }
        return instance;
    }

    public void setWindowStatus(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
