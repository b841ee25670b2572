/*
 * Shows an input dialog in which the user picks one of three identity types, types an identifier
 * into an EditText, and then confirms or cancels. The layout is inflated and the type selectors
 * are wired in the constructor, so the content setters work before show. onCreate only attaches
 * the view, paints a rounded white panel and opens the soft keyboard. The nested Builder owns one
 * dialog instance and forwards chained setters to it, and callers also use it to read the typed
 * text and chosen type. Button taps and the back key reach the caller only through
 * Builder.OnConfimListener.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;

import com.caldanor.urbancredit_jinzhong.R;

public class EditAlertUtils extends AlertDialog {
    protected TextView mAlertCancle;
    private TextView mAlertTitle, mAlertConfim;
    private EditText mAlertDesc;
    private Builder.OnConfimListener onConfimListener;
    private View rootView;
    private Context mContext;
    private RelativeLayout alertLayout;
    private LinearLayout ziranren, company, jigou;
    private ImageView image_che1, image_che2, image_che3;

    /**
     * Starts at 1 to match the first selector. Each selector tap overwrites it.
     */
    private int userType = 1;// 1自然人，2法人，3其它组织

    protected EditAlertUtils(Context context) {
        super(context);
        initView(context);
    }

    protected EditAlertUtils(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflated without a parent, here rather than in onCreate, so every view exists as soon as
        // the dialog is constructed.
        rootView = View.inflate(context, R.layout.edit_dialog_utils, null);
        mAlertCancle = rootView.findViewById(R.id.alert_cancle);
        mAlertConfim = rootView.findViewById(R.id.alert_confim);
        mAlertTitle = rootView.findViewById(R.id.alert_title);
        mAlertDesc = rootView.findViewById(R.id.alert_desc);
        alertLayout = rootView.findViewById(R.id.alert_layout);
        ziranren = rootView.findViewById(R.id.ziranren);
        company = rootView.findViewById(R.id.company);
        jigou = rootView.findViewById(R.id.jigou);
        image_che1 = rootView.findViewById(R.id.image_che1);
        image_che2 = rootView.findViewById(R.id.image_che2);
        image_che3 = rootView.findViewById(R.id.image_che3);

        // The three selectors act as a single-choice group. A tap sets userType, marks only its
        // own image with che_true and rewrites the title prompt. Types 2 and 3 share the same
        // prompt.
        ziranren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userType = 1;
                image_che1.setImageResource(R.drawable.che_true);
                image_che2.setImageResource(R.drawable.che_false);
                image_che3.setImageResource(R.drawable.che_false);
                mAlertTitle.setText("请输入正确的身份证号");
            }
        });
        company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userType = 2;
                image_che1.setImageResource(R.drawable.che_false);
                image_che2.setImageResource(R.drawable.che_true);
                image_che3.setImageResource(R.drawable.che_false);
                mAlertTitle.setText("请输入统一社会信用代码");
            }
        });
        jigou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userType = 3;
                image_che1.setImageResource(R.drawable.che_false);
                image_che2.setImageResource(R.drawable.che_false);
                image_che3.setImageResource(R.drawable.che_true);
                mAlertTitle.setText("请输入统一社会信用代码");
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
        // A white rectangle with 6-pixel corners becomes the panel background, and Builder.show
        // makes the window behind it transparent.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setCornerRadius(6);
        drawable.setColor(0xffffffff);
        // setBackground needs API 16, so on older versions the layout keeps its own background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            alertLayout.setBackground(drawable);
        }
        // allow the EditText to take focus and show the soft keyboard
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Asks for the keyboard to open together with the dialog.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    /**
     * Both buttons are wired only here, so without this call they do nothing. A null listener
     * makes both taps no-ops. Neither tap dismisses the dialog, and the caller does that through
     * Builder.hint.
     */
    public void setOnConfimClickListener(Builder.OnConfimListener Listener) {
        this.onConfimListener = Listener;
        mAlertConfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfimListener != null) {
                    onConfimListener.confim();
                }
            }
        });
        mAlertCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfimListener != null) {
                    onConfimListener.cancle();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finsh fires on the back key's press. The method returns false for every key, which
        // reports the event as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onConfimListener != null) {
                onConfimListener.finsh();
            }
        }
        return false;
    }

    public void title(String text) {
        if (!TextUtils.isEmpty(text)) {
            mAlertTitle.setText(text);
        }
    }

    /**
     * Sets the EditText's hint, not its text. getDesc returns only what the user typed, for
     * example an empty string if nothing was entered.
     */
    public void setDesc(String text) {
        if (!TextUtils.isEmpty(text)) {
            mAlertDesc.setHint(text);
        }
    }

    public String getDesc() {
        return mAlertDesc.getText().toString();
    }

    /**
     * Returns 1, 2 or 3 as set by the last selector tap, or 1 if no selector was tapped.
     */
    public int getUserType() {
        return userType;
    }

    public void setCancle(String text) {
        if (!TextUtils.isEmpty(text)) {
            mAlertCancle.setText(text);
        }
    }

    public void setConfim(String text) {
        if (!TextUtils.isEmpty(text)) {
            mAlertConfim.setText(text);
        }
    }

    /**
     * Controls only whether a touch outside the panel closes the dialog.
     */
    public void setCanceled(boolean cancle) {
        this.setCanceledOnTouchOutside(cancle);
    }

    public static class Builder {
        private EditAlertUtils alert;
        private Context context;

        public Builder(Context context) {
            this.context = context;
            // Every Builder starts with a dialog themed CustomDialog.
            alert = new EditAlertUtils(context, R.style.CustomDialog);
        }

        /**
         * Discards the current dialog and builds a new one with the default theme, so any title,
         * labels, hint or listener set earlier are lost. For example, title("A").AlertBg() leaves
         * the layout's own title. Call it first in the chain.
         */
        public Builder AlertBg() {
            alert = null;
            alert = new EditAlertUtils(context);
            return this;
        }

        public Builder setCanceled(boolean cancle) {
            alert.setCanceled(cancle);
            return this;
        }

        /**
         * Returns the same instance the Builder keeps, so later Builder calls still change it.
         */
        public EditAlertUtils create() {
            return alert;
        }

        public Builder confim(String Confim) {
            alert.setConfim(Confim);
            return this;
        }

        public Builder cancle(String Cancle) {
            alert.setCancle(Cancle);
            return this;
        }


        public Builder title(String title) {
            alert.title(title);
            return this;
        }

        public Builder desc(String desc) {
            alert.setDesc(desc);
            return this;
        }

        public Builder setConfimListenr(OnConfimListener Listener) {
            alert.setOnConfimClickListener(Listener);
            return this;
        }

        public String getDesc() {
            return alert.getDesc();
        }

        public int getUserType() {
            return alert.getUserType();
        }

        public void show() {
            // The window background is cleared before showing, so only the rounded panel from
            // onCreate is seen.
            alert.getWindow().setBackgroundDrawableResource(R.color.transparent);
            alert.show();
        }

        public void hint() {
            // Dismisses the dialog. The Builder keeps the same instance, so show can be called on
            // it again.
            alert.dismiss();
        }

        /**
         * cancle and confim come from the two buttons, and finsh comes from the back key.
         */
        public interface OnConfimListener {
            void cancle();

            void confim();

            void finsh();
        }
    }
}
