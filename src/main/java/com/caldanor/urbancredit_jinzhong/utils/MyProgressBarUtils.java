/*
 * Shows a progress dialog with a percent bar, a message and two buttons, and sends their clicks
 * and the back key to one static listener. initDialog must run before anything else: it inflates
 * the layout, finds the views and shows the dialog, and until then setProgress and setTextViewText
 * do nothing. The buttons only report clicks, while the back key both dismisses the dialog and
 * reports finsh. colseDialog dismisses it from code.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldanor.urbancredit_jinzhong.R;

/**
 * 下载进度对话框：一条进度条、一行说明文字和两个按钮（左：cancle，右：confim），返回键走 finsh。
 */
public class MyProgressBarUtils extends Dialog {

    /**
     * Static, so one listener serves every instance; setting it for one dialog replaces it for all
     * of them.
     */
    private static OnConfimListener onConfimListener;

    private ProgressBar progressBar;
    private TextView tvProgress;
    private TextView tvMessage;
    private TextView tvCancle;
    private TextView tvConfim;

    public MyProgressBarUtils(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static void setOnCancelListener(OnConfimListener listener) {
        onConfimListener = listener;
    }

    /**
     * 建立并显示对话框。
     */
    public void initDialog() {
        setContentView(R.layout.dialog_progress_bar);
        // Not cancelable, so the back key does not close the dialog by itself; the key listener
        // below handles it instead.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        progressBar = findViewById(R.id.progress_bar);
        tvProgress = findViewById(R.id.tv_progress);
        tvMessage = findViewById(R.id.tv_message);
        tvCancle = findViewById(R.id.tv_cancle);
        tvConfim = findViewById(R.id.tv_confim);
        // Max is 100, so callers pass a percentage: 42 fills the bar to 42 and shows "42%".
        progressBar.setMax(100);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfimListener != null) {
                    // Neither button dismisses the dialog; the listener decides, for example by
                    // calling colseDialog.
                    onConfimListener.cancle();
                }
            }
        });
        tvConfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfimListener != null) {
                    onConfimListener.confim();
                }
            }
        });
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(android.content.DialogInterface dialog, int keyCode, KeyEvent event) {
                // The key listener receives both key-down and key-up; acting only on up makes one
                // press fire finsh once.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                    if (onConfimListener != null) {
                        onConfimListener.finsh();
                    }
                    return true;
                }
                return false;
            }
        });
        show();
    }

    public void setProgress(int progress) {
        // Guards against calls made before initDialog has found the views.
        if (progressBar != null) {
            progressBar.setProgress(progress);
            tvProgress.setText(progress + "%");
        }
    }

    /**
     * @param message 说明文字
     * @param cancle  左按钮文字
     * @param confim  右按钮文字
     */
    public void setTextViewText(String message, String cancle, String confim) {
        if (tvMessage != null) {
            tvMessage.setText(message);
            tvCancle.setText(cancle);
            tvConfim.setText(confim);
        }
    }

    public void colseDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public interface OnConfimListener {
        void confim();

        void cancle();

        void finsh();
    }
}
