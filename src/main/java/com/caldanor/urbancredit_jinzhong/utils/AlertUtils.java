/*
 * Shows short messages as a centred custom toast built from the view_toast layout, with at most
 * one held at a time. Each showMessage call cancels the toast kept in the static extendToast
 * field, then creates and shows a new one. A new message therefore replaces the one still on
 * screen and does not queue behind it.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.caldanor.urbancredit_jinzhong.KernelApplication;
import com.caldanor.urbancredit_jinzhong.R;

public class AlertUtils {

    private static ExtendToast extendToast;

    /**
     * 消息显示
     * @param message
     */
    public static void showMessage(final String message) {
        initToast(message);
    }

    /**
     * 网络错误显示
     */
    public static void showNetworkError() {
        showMessage("网络异常");
    }

    /**
     * 消息显示
     * @param messageResource
     */
    public static void showMessage(int messageResource) {
        // The resource is resolved through the application context, so no activity is needed.
        String message = KernelApplication.getAppContext().getResources().getString(messageResource);
        showMessage(message);
    }

    /**
     * Toast消息提醒
     * @param message
     */
    private static void initToast(String message) {
        // An exception while inflating or showing is printed and swallowed, so it never reaches
        // the caller.
        try {
            cancelToast();
            extendToast = new ExtendToast(KernelApplication.getAppContext());
            extendToast.setMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancelToast() {
        if(extendToast!=null)
            extendToast.cancel();
    }

    public static class ExtendToast extends Toast {
        private Context mContext;

        private View toastView;
        private TextView messageView;

        public ExtendToast(Context context) {
            super(context);

            this.mContext = context;
            toastView = LayoutInflater.from(mContext).inflate(R.layout.view_toast, null);
            messageView = toastView.findViewById(R.id.title_text);
            setGravity(Gravity.CENTER, 0, 0);
            setView(toastView);
        }

        public void setMessage(String message) {
            // Null or empty text shows nothing; the newly created toast is simply never shown.
            if (TextUtils.isEmpty(message)) {
                return;
            }
            int toastTime = Toast.LENGTH_SHORT;
            // Example: a 15-character message gets LENGTH_SHORT, and a 16-character one gets
            // LENGTH_LONG.
            if (message.length() > 15) {
                toastTime = Toast.LENGTH_LONG;
            }

            messageView.setText(message);
            setDuration(toastTime);
            show();
        }
    }
}
