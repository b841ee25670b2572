/*
 * Shows a short toast through the application context, replacing any toast this class showed
 * before.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import android.widget.Toast;

import com.caldanor.urbancredit_jinzhong.KernelApplication;

/**
 * 简单的 Toast 提示
 */
public class ToastUtils {

    private static Toast mToast;

    public static void show(String msg) {
        if (mToast != null) {
            // Cancelling first makes rapid calls replace one another instead of queueing.
            mToast.cancel();
        }
        mToast = Toast.makeText(KernelApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
