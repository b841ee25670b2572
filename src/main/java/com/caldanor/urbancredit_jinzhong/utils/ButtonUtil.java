/*
 * Double-tap filter shared by every caller through one static timestamp.
 */
package com.caldanor.urbancredit_jinzhong.utils;

/**
 * 防止重复点击
 */
public class ButtonUtil {

    private static final long FAST_CLICK_INTERVAL = 500;
    private static long lastClickTime = 0;

    /**
     * 距上次点击不足 500ms 时返回 true (本次点击应忽略)
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        long diff = now - lastClickTime;
        // Every call updates the timestamp, even an ignored one, so taps made every 400 ms are all
        // ignored after the first.
        lastClickTime = now;
        return diff > 0 && diff < FAST_CLICK_INTERVAL;
    }
}
