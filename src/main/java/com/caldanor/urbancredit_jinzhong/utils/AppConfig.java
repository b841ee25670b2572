/*
 * Thin wrapper over the app-private "app_config" preferences. Each getInstance call builds a new
 * wrapper on the application context, and booleans are stored and read as strings.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用配置 (SharedPreferences 文件 "app_config"), 值以字符串保存.
 */
public class AppConfig {

    private final SharedPreferences sp;

    private AppConfig(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static AppConfig getInstance(Context context) {
        return new AppConfig(context);
    }

    public void set(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * 保存的字符串为 "true" 时返回 true; 从未保存过的键返回 true (如首次运行显示引导页).
     */
    public boolean getBoolean(String key) {
        // Any saved string other than "true", in any letter case, reads as false.
        return Boolean.parseBoolean(sp.getString(key, "true"));
    }
}
