package com.caldanor.urbancredit_jinzhong.aaanewcityui.view.wheel.listener;

import com.caldanor.urbancredit_jinzhong.aaanewcityui.widget.timepicker.TimePickerDialog;

/**
 * Told the time picked in a {@link TimePickerDialog} (epoch milliseconds) when it is confirmed.
 */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
