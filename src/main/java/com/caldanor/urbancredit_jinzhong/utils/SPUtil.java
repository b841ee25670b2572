/*
 * Stores ints, strings and Gson-serialized objects in named SharedPreferences files, reached
 * through the application context. Every call looks the file up again by name, and every write
 * uses apply, so reads see the new value at once while the disk write happens in the background.
 * An object is kept as its JSON string, so getString on the same key returns that text.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.google.gson.Gson;

/**
 * SharedPreferences 工具: 每个值存放在名为 spName 的文件中; 对象以 Gson 的 JSON 文本保存.
 */
public class SPUtil {

    /**
     * 不指定文件名时使用的默认文件
     */
    public static final String DEFAULT_SP_NAME = "sp_default";

    private static SharedPreferences getSp(String spName) {
        return KernelApplication.getAppContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static void putIntForDefault(String key, int value) {
        putInt(key, DEFAULT_SP_NAME, value);
    }

    public static void putInt(String key, String spName, int value) {
        getSp(spName).edit().putInt(key, value).apply();
    }

    public static int getInt(String key, String spName, int defValue) {
        return getSp(spName).getInt(key, defValue);
    }

    public static void putString(String key, String spName, String value) {
        getSp(spName).edit().putString(key, value).apply();
    }

    public static String getString(String key, String spName, String defValue) {
        return getSp(spName).getString(key, defValue);
    }

    /**
     * 保存对象 (JSON); object 为 null 时删除该键
     */
    public static void putObject(String key, String spName, Object object) {
        if (object == null) {
            getSp(spName).edit().remove(key).apply();
        } else {
            putString(key, spName, new Gson().toJson(object));
        }
    }

    /**
     * 读取对象, 未保存或无法解析时返回 null
     */
    public static <T> T getObject(String key, String spName, Class<T> clazz) {
        String json = getString(key, spName, null);
        // An empty string is treated the same as a missing key.
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            // With a plain Class, generic type arguments are lost: a stored List comes back with
            // Gson's default element types, not the original objects.
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            // Any parse failure, not only malformed JSON, is logged and read as absent.
            HLogUtil.e("SPUtil.getObject " + key + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * 清空 spName 文件中的全部值
     */
    public static void clear(String spName) {
        // Only the named file is cleared; files with other spName values keep their entries.
        getSp(spName).edit().clear().apply();
    }
}
