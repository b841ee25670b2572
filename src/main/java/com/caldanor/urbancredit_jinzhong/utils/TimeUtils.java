/*
 * Formats millisecond timestamps and reduces server date strings to year-month-day, trying several
 * layouts in turn.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 毫秒时间戳 -> "yyyy-MM-dd HH:mm:ss"
     */
    public static String millis2String(long millis) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe; it
        // uses the device's default time zone.
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 请求参数中的时间: 当前毫秒时间戳
     */
    public static String getRequestTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 服务端日期 (如 "2020-05-01T08:00:00.000+0800" 或 "2020-05-01 08:00:00") -> "yyyy-MM-dd";
     * 无法解析时原样返回 (null 变为 "").
     */
    public static String dealDateFormat(String date) {
        if (date == null) {
            return "";
        }
        // parse accepts trailing text, so the patterns with a zone come before the plain ones;
        // otherwise "yyyy-MM-dd'T'HH:mm:ss" would match a string with a zone and drop its offset.
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                // Where the X pattern letter is not supported, this constructor throws
                // IllegalArgumentException and the loop moves on to the next pattern.
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                format.setLenient(false);
                Date d = format.parse(date.trim());
                // The output uses the device's time zone, so a timestamp carrying its own offset
                // can fall on a different day near midnight.
                return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(d);
            } catch (ParseException | IllegalArgumentException e) {
                // 尝试下一种格式
            }
        }
        return date;
    }
}
