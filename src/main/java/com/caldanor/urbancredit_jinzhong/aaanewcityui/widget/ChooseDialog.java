/*
 * A title-and-message dialog with two text buttons, whose layout is inflated in the constructor.
 * Because the views exist from the start, the text setters can be chained before show(). Each
 * button dismisses the dialog before running its caller-supplied listener, so a listener that
 * opens another dialog finds this one already closing.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.caldanor.urbancredit_jinzhong.R;

/**
 * Two-button dialog with a title and a message. Either button closes the dialog and then runs its
 * listener, if one is set.
 */
public class ChooseDialog extends Dialog {

    private TextView titleText;
    private TextView subtitleText;
    private TextView leftBtn;
    private TextView rightBtn;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;

    public ChooseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated here rather than in onCreate, so the findViewById calls below and all setters
        // work on a dialog that has not been shown yet.
        setContentView(R.layout.dialog_choose);
        titleText = findViewById(R.id.choose_dialog_title);
        subtitleText = findViewById(R.id.choose_dialog_subtitle);
        leftBtn = findViewById(R.id.choose_dialog_left);
        rightBtn = findViewById(R.id.choose_dialog_right);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs, and even when no listener is set.
                dismiss();
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
            }
        });
    }

    public ChooseDialog setTitleText(String text) {
        titleText.setText(text);
        return this;
    }

    public ChooseDialog setSubtitleText(String text) {
        subtitleText.setText(text);
        return this;
    }

    public ChooseDialog setLeftBtnText(String text) {
        leftBtn.setText(text);
        return this;
    }

    public ChooseDialog setRightBtnText(String text) {
        rightBtn.setText(text);
        return this;
    }

    /**
     * Unlike the text setters this returns nothing, so it ends a chain of calls.
     */
    public void setLeftListener(View.OnClickListener listener) {
        leftListener = listener;
    }

    public void setRightListener(View.OnClickListener listener) {
        rightListener = listener;
    }

    /**
     * GONE removes the button from the layout, leaving only the right one.
     */
    public void hideLeftButton() {
        leftBtn.setVisibility(View.GONE);
    }
}
