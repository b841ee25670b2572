/*
 * Reads this package's versionCode from PackageManager and returns 0 when the package lookup
 * throws NameNotFoundException.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppUtil {

    /**
     * 本应用的 versionCode, 取不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
