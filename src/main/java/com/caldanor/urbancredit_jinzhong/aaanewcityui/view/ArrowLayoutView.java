/*
 * The constructor builds the label, value and arrow as code-made TextViews. The label's zero width
 * with weight 1 pushes the value and arrow to the right edge. Default padding and minimum height
 * are applied only when the layout left them unset.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A clickable settings row: a label on the left, a value and an arrow on the right.
 * The label comes from android:text in the layout or from setTagText; the value from setValueText.
 */
public class ArrowLayoutView extends LinearLayout {

    private TextView tagTextView;
    private TextView valueTextView;

    public ArrowLayoutView(Context context) {
        this(context, null);
    }

    public ArrowLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        int padding = dp(15);
        // The 15dp/12dp padding replaces all four sides whenever left and right are both zero, so
        // a top padding set alone in the layout is overwritten.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(padding, dp(12), padding, dp(12));
        }
        // A height of 48dp is used only when no minimum height was given.
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(48));
        }

        CharSequence tag = null;
        if (attrs != null) {
            // Reads android:text from the layout; the array is recycled right after its single
            // value is taken.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            tag = a.getText(0);
            a.recycle();
        }

        tagTextView = new TextView(context);
        tagTextView.setTextColor(Color.parseColor("#333333"));
        tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tagTextView.setText(tag);
        // Zero width with weight 1 lets the label take all the space the value and arrow leave.
        addView(tagTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        valueTextView = new TextView(context);
        valueTextView.setTextColor(Color.parseColor("#999999"));
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(valueTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView arrow = new TextView(context);
        // The arrow is a text character, not an image, so it follows the text size and colour set
        // here.
        arrow.setText(">");
        arrow.setTextColor(Color.parseColor("#bbbbbb"));
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = dp(8);
        addView(arrow, arrowParams);
    }

    private int dp(int value) {
        // The cast truncates toward zero: 15dp is 30px at density 2.0, and at 1.5 it is 22.5,
        // which becomes 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTagText(String text) {
        tagTextView.setText(text);
    }

    public void setValueText(String text) {
        valueTextView.setText(text);
    }
}
