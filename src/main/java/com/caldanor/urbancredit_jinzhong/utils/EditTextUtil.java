/*
 * Helpers for hiding the keyboard when the user taps outside an input: one tests whether a touch
 * falls outside a given EditText, the other hides the soft keyboard for a window token.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 点击输入框以外区域时收起软键盘
 */
public class EditTextUtil {

    /**
     * v 是 EditText 且触点落在它之外时返回 true
     */
    public static boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            // The bounds are in window coordinates, so the event's x and y must use the same frame
            // for the comparison to hold.
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            // The comparisons are strict, so a touch exactly on an edge counts as outside and
            // calls for hiding.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    public static void hideKeyboard(IBinder token, Context context) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                // HIDE_NOT_ALWAYS leaves a keyboard open if the user opened it explicitly.
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
