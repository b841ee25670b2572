/*
 * Shows a centered, full-width confirmation dialog from the dialog_cuiban layout, with a title, a
 * message, an optional phone line and confirm and cancel buttons. The views are looked up in
 * onCreate, which runs on the first show, so the setters only reach the views after that. Taps on
 * either button go to the OnClickRefundListener given to setOnClickRefundListener. Neither tap
 * dismisses the dialog.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StyleRes;

import com.caldanor.urbancredit_jinzhong.R;

public class DoubleBtnConfirmDialog extends AlertDialog {

    private TextView mContent;
    private TextView tvRefundDialogCancel;
    private TextView tvRefundDialogConfirm;
    private Context context;
    private OnClickRefundListener onClickRefundListener;
    private TextView mTitle;
    private TextView tv_dialog_hint_phone;

    public DoubleBtnConfirmDialog(Context context) {
        // Uses the app's AlertActivity_AlertStyle theme when no theme is given.
        this(context, R.style.AlertActivity_AlertStyle);
        this.context = context;
    }

    public DoubleBtnConfirmDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cuiban);
        // The window takes the full screen width, its height follows the content, and it is
        // centered.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        // Back press can cancel the dialog, and that path calls neither listener method.
        setCancelable(true);
        tvRefundDialogConfirm = findViewById(R.id.tv_refund_dialog_confirm);
        tvRefundDialogCancel = findViewById(R.id.tv_refund_dialog_cancel);
        mContent = findViewById(R.id.tv_dialog_hint_text);
        tv_dialog_hint_phone = findViewById(R.id.tv_dialog_hint_phone);
        mTitle = findViewById(R.id.tv_dialog_title_inittiate);
        tvRefundDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so it has to be set before the
                // buttons can be tapped.
                onClickRefundListener.onClickConfirm(view);
            }
        });
        tvRefundDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickRefundListener.onClickCancel();
            }
        });
    }

    public void setDialogContentText(String content) {
        // Null or empty text is ignored and the layout's default text stays. A call made before
        // onCreate has found the view is also ignored.
        if (!TextUtils.isEmpty(content) && mContent != null) {
            mContent.setText(content);
        }
    }

    public void setVisDialogCancel(Boolean visible) {
        // GONE frees the button's space in the layout. The view is used directly, so call this
        // only after the dialog has been shown.
        if (visible) {
            tvRefundDialogCancel.setVisibility(View.VISIBLE);
        } else {
            tvRefundDialogCancel.setVisibility(View.GONE);
        }
    }

    public void setVisDialogPhone(Boolean visible) {
        if (visible) {
            tv_dialog_hint_phone.setVisibility(View.VISIBLE);
        } else {
            tv_dialog_hint_phone.setVisibility(View.GONE);
        }
    }

    public void setDialogPhoneText(String content) {
        if (!TextUtils.isEmpty(content) && tv_dialog_hint_phone != null) {
            tv_dialog_hint_phone.setText(content);
        }
    }

    public void setDialogTitle(String title) {
        if (!TextUtils.isEmpty(title) && mTitle != null) {
            mTitle.setText(title);
        }
    }

    /**
     * Only the confirm label can be changed here, and the cancel label stays as the layout sets
     * it.
     */
    public void setDialogTrueButton(String title) {
        if (!TextUtils.isEmpty(title) && tvRefundDialogConfirm != null) {
            tvRefundDialogConfirm.setText(title);
        }
    }

    public void setOnClickRefundListener(OnClickRefundListener onClickRefundListener) {
        this.onClickRefundListener = onClickRefundListener;
    }

    /**
     * Receives the two button taps. onClickConfirm also gets the tapped confirm view.
     */
    public interface OnClickRefundListener {
        /**
         * 确认按钮点击
         */
        void onClickConfirm(View view);

        /**
         * 取消按钮点击
         */
        void onClickCancel();
    }
}
