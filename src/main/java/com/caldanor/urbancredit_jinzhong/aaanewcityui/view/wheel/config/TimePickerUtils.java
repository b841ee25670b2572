package com.caldanor.urbancredit_jinzhong.aaanewcityui.view.wheel.config;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Converts between epoch milliseconds and the text format of a {@link Type}.
 */
public class TimePickerUtils {

    /**
     * @return the time of the text in the type's format, or 0 when the text does not match it
     */
    public static long convertDate2Time(String date, Type type) {
        try {
            return new SimpleDateFormat(type.getPattern(), Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String convertTimeToDate(long millseconds, Type type) {
        return new SimpleDateFormat(type.getPattern(), Locale.CHINA).format(new Date(millseconds));
    }
}
