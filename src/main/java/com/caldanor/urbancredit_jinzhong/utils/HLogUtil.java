/*
 * Sends error-level messages to logcat under one fixed tag; a null message is logged as the text
 * "null".
 */
package com.caldanor.urbancredit_jinzhong.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class HLogUtil {

    private static final String TAG = "urbancredit";

    public static void e(String msg) {
        Log.e(TAG, msg == null ? "null" : msg);
    }
}
