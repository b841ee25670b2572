/*
 * Singleton that handles press-back-twice-to-exit by remembering when the last unconfirmed back
 * press happened.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import android.app.Activity;

/**
 * 再按一次退出程序
 */
public class ExitUtils {

    private static final long EXIT_INTERVAL = 2000;
    private static ExitUtils instance;
    private long lastPressTime = 0;

    public static synchronized ExitUtils getInstance() {
        if (instance == null) {
            instance = new ExitUtils();
        }
        return instance;
    }

    /**
     * 两秒内第二次按返回键时返回 true, 否则提示并返回 false
     */
    public boolean isExit(Activity activity) {
        long now = System.currentTimeMillis();
        // A lastPressTime of 0 means no press is pending. Example: presses at 5000 and 6500 ms are
        // 1500 ms apart, under 2000, so the second confirms the exit and the state resets.
        if (lastPressTime != 0 && now - lastPressTime < EXIT_INTERVAL) {
            lastPressTime = 0;
            return true;
        }
        lastPressTime = now;
        AlertUtils.showMessage("再按一次退出程序");
        return false;
    }
}
