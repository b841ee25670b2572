/*
 * Countdown timer bound to one TextView: on each tick it disables the view and shows the remaining
 * whole seconds, and when it finishes it enables the view again and restores the text captured at
 * construction.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时: 计时中按钮不可点并显示剩余秒数, 结束后恢复原文字
 */
public class CountDownUtils extends CountDownTimer {

    private final TextView textView;
    private final CharSequence originalText;

    public CountDownUtils(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        // Captured when the timer is built, so finishing restores the text the view showed at that
        // moment.
        this.originalText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division truncates, so 59600 ms left shows "59s".
        textView.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(originalText);
    }
}
