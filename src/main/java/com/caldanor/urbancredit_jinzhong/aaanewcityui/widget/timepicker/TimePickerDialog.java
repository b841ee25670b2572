/*
 * A date picker dialog with year, month and day wheels, the day wheel hidden for types that do not
 * show days. It is built only through Builder, which writes type, range and callback into the
 * dialog before onCreate reads them. onCreate turns the millisecond bounds into Calendars and sets
 * the starting date, then fills the wheels year first. Each change to the year or month recomputes
 * the ranges of the wheels below it. Confirm builds local-midnight epoch milliseconds from the
 * wheels.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.widget.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.wheel.config.Type;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.wheel.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * 日期选择：年、月（、日）三个滚轮，只能在 min 与 max 之间选择，确定后把所选日期（毫秒）交给 OnDateSetListener。
 */
public class TimePickerDialog extends Dialog implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    private Type type = Type.YEAR_MONTH_DAY;
    /**
     * Bounds in epoch milliseconds, read only in onCreate; the Builder fills them, falling back to
     * DefaultRange.
     */
    private long minMillseconds;
    private long maxMillseconds;
    private OnDateSetListener callBack;

    private CharSequence title;
    private TextView tvTitle;
    private NumberPicker npYear;
    private NumberPicker npMonth;
    private NumberPicker npDay;

    /**
     * Built from the millisecond bounds in onCreate; the range methods compare each wheel's value
     * with their year, month and day.
     */
    private Calendar minCalendar;
    private Calendar maxCalendar;

    /**
     * Private, so instances come only from Builder.
     */
    private TimePickerDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_time_picker);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvTitle = findViewById(R.id.tv_title);
        npYear = findViewById(R.id.np_year);
        npMonth = findViewById(R.id.np_month);
        npDay = findViewById(R.id.np_day);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        tvTitle.setText(title);
        // Types without a day hide the wheel; onClick then uses day 1 in its place.
        npDay.setVisibility(type.isShowDay() ? View.VISIBLE : View.GONE);

        minCalendar = Calendar.getInstance();
        minCalendar.setTimeInMillis(minMillseconds);
        maxCalendar = Calendar.getInstance();
        maxCalendar.setTimeInMillis(maxMillseconds);
        // A max earlier than the min collapses the range to the min instant, so the wheels still
        // get a valid range.
        if (maxCalendar.before(minCalendar)) {
            maxCalendar.setTimeInMillis(minMillseconds);
        }
        // 默认选中今天（超出范围时取最近的边界）
        Calendar current = Calendar.getInstance();
        // The starting date is today, moved to the nearest bound. Example: with a range of
        // 2030-01-01 to 2035-12-31, it starts at 2030-01-01.
        if (current.before(minCalendar)) {
            current.setTimeInMillis(minCalendar.getTimeInMillis());
        }
        if (current.after(maxCalendar)) {
            current.setTimeInMillis(maxCalendar.getTimeInMillis());
        }

        npYear.setWrapSelectorWheel(false);
        npYear.setMinValue(minCalendar.get(Calendar.YEAR));
        npYear.setMaxValue(maxCalendar.get(Calendar.YEAR));
        npYear.setValue(current.get(Calendar.YEAR));
        npYear.setOnValueChangedListener(this);
        npMonth.setOnValueChangedListener(this);
        npDay.setOnValueChangedListener(this);
        // Calendar.MONTH is 0-based, while the month wheel holds 1..12.
        updateMonthRange(current.get(Calendar.MONTH) + 1);
        // Must run after the month range is set, because updateDayRange reads the month wheel's
        // value.
        updateDayRange(current.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == npYear) {
            // A year change can narrow the month range, so months are re-clamped first and days
            // then follow the clamped month. Example: with max 2022-06-10, moving from 2021-12-31
            // to 2022 clamps the month to 6 and the day to 10.
            updateMonthRange(npMonth.getValue());
            updateDayRange(npDay.getValue());
        } else if (picker == npMonth) {
            updateDayRange(npDay.getValue());
        }
    }

    private void updateMonthRange(int wanted) {
        int year = npYear.getValue();
        // Months are limited only in the boundary years. Example: with min 2020-03-15, year 2020
        // offers months 3..12 and 2021 offers 1..12.
        int min = year == minCalendar.get(Calendar.YEAR) ? minCalendar.get(Calendar.MONTH) + 1 : 1;
        int max = year == maxCalendar.get(Calendar.YEAR) ? maxCalendar.get(Calendar.MONTH) + 1 : 12;
        setRange(npMonth, min, max, wanted);
    }

    private void updateDayRange(int wanted) {
        int year = npYear.getValue();
        int month = npMonth.getValue();
        Calendar c = Calendar.getInstance();
        // Clearing zeroes the time fields so the month's length is computed for the first of the
        // month.
        c.clear();
        c.set(year, month - 1, 1);
        int min = 1;
        // The real month length, for example 29 for February 2024 and 28 for February 2023.
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == minCalendar.get(Calendar.YEAR) && month == minCalendar.get(Calendar.MONTH) + 1) {
            min = minCalendar.get(Calendar.DAY_OF_MONTH);
        }
        if (year == maxCalendar.get(Calendar.YEAR) && month == maxCalendar.get(Calendar.MONTH) + 1) {
            max = maxCalendar.get(Calendar.DAY_OF_MONTH);
        }
        setRange(npDay, min, max, wanted);
    }

    private static void setRange(NumberPicker picker, int min, int max, int wanted) {
        // NumberPicker rejects a max below its current min. Lowering the min first allows a shrink
        // such as 10..31 to 1..5 before the final min is set.
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        picker.setMaxValue(max);
        picker.setMinValue(min);
        // Set again after the range change so the wheel does not wrap past the bounds.
        picker.setWrapSelectorWheel(false);
        // The wanted value is clamped, so a day 31 kept from a longer month becomes 30 or 28 as
        // the new range allows.
        picker.setValue(Math.max(min, Math.min(max, wanted)));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            Calendar c = Calendar.getInstance();
            // Clearing drops the current time of day, so the result is midnight local time.
            // Example: wheels 2021, 2 and 28 give 2021-02-28 00:00.
            c.clear();
            c.set(npYear.getValue(), npMonth.getValue() - 1, type.isShowDay() ? npDay.getValue() : 1);
            if (callBack != null) {
                callBack.onDateSet(this, c.getTimeInMillis());
            }
        }
        // Both buttons close the dialog; only confirm reaches the callback.
        dismiss();
    }

    public static class Builder {
        private final TimePickerDialog dialog;

        /**
         * Starts from the default range so build() works without any setter; setters must run
         * before show(), because onCreate reads the values once.
         */
        public Builder(Context context) {
            dialog = new TimePickerDialog(context);
            dialog.minMillseconds = DefaultRange.DEFAULT_MIN;
            dialog.maxMillseconds = DefaultRange.defaultMax();
        }

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }

    /** Range used when the builder is given no min or max: 1900-01-01 up to 100 years from now. */
    private static class DefaultRange {
        /**
         * 1900-01-01 00:00 in the default time zone at the time the class is loaded.
         */
        static final long DEFAULT_MIN;

        static {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(1900, 0, 1);
            DEFAULT_MIN = c.getTimeInMillis();
        }

        static long defaultMax() {
            Calendar c = Calendar.getInstance();
            // Counted from the moment the Builder is created, time of day included.
            c.add(Calendar.YEAR, 100);
            return c.getTimeInMillis();
        }
    }
}
