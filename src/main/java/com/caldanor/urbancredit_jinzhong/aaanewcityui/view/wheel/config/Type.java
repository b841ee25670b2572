package com.caldanor.urbancredit_jinzhong.aaanewcityui.view.wheel.config;

/**
 * What a time picker shows and the text format a picked time is written in
 * (TimePickerUtils): YEAR_MONTH_DAY and YEAR_MONTH for display, YearMonthDay for the
 * value sent to the server.
 */
public enum Type {
    // 年月日 2020-01-31
    YEAR_MONTH_DAY("yyyy-MM-dd", true),
    // 年月 2020-01
    YEAR_MONTH("yyyy-MM", false),
    // 年月日 上报格式 2020-01-31 00:00:00
    YearMonthDay("yyyy-MM-dd HH:mm:ss", true);

    private final String pattern;
    private final boolean showDay;

    Type(String pattern, boolean showDay) {
        this.pattern = pattern;
        this.showDay = showDay;
    }

    public String getPattern() {
        return pattern;
    }

    public boolean isShowDay() {
        return showDay;
    }
}
