/*
 * A title bar built in code: a 48dp back icon on the left, a single-line title in the centre and a
 * right icon that starts GONE. Only android:text is read from XML, as the title. Both icons
 * forward clicks to one TitleOnClickListener, and clicks are ignored while none is set. The dp
 * helper converts every size for the current display.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldanor.urbancredit_jinzhong.R;

/**
 * Title bar with a left (back) button, a centred title and a right button hidden by default.
 * Clicks on either side go to the TitleOnClickListener.
 */
public class CustomTitleBar extends RelativeLayout {

    public interface TitleOnClickListener {
        void onLeftClick();

        void onRightClick();
    }

    private ImageView leftView;
    private TextView titleView;
    private ImageView rightView;
    private TitleOnClickListener titleOnClickListener;

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A minimum height given through XML or a style is kept; 48dp applies only when none was
        // set.
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(48));
        }
        CharSequence title = null;
        if (attrs != null) {
            // Only android.R.attr.text is requested, so index 0 holds the title; the array is
            // recycled once the text is read.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            title = a.getText(0);
            a.recycle();
        }

        leftView = new ImageView(context);
        leftView.setImageResource(R.mipmap.ic_back_gray);
        leftView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // 12dp padding on each side of the 48dp box leaves a 24dp area for the icon while the
        // whole 48dp square stays clickable.
        leftView.setPadding(dp(12), dp(12), dp(12), dp(12));
        leftView.setContentDescription("返回");
        LayoutParams leftParams = new LayoutParams(dp(48), dp(48));
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftView, leftParams);

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setText(title);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the whole bar, not on the space between the icons, so a long title can run
        // under them; setSingleLine keeps it to one line.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightView = new ImageView(context);
        rightView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Starts GONE with no image; it cannot be clicked until it is made visible.
        rightView.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(dp(48), dp(48));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightView, rightParams);

        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set or replaced after the bar
                // is built.
                if (titleOnClickListener != null) {
                    titleOnClickListener.onLeftClick();
                }
            }
        });
        rightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleOnClickListener != null) {
                    titleOnClickListener.onRightClick();
                }
            }
        });
    }

    private int dp(int value) {
        // The cast drops the fraction. Example: 12dp at density 2.75 is 33.0 px and stays 33, and
        // 1dp at 1.5 becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Sets the label only; it does not touch the View's own setTitle machinery.
     */
    public void setTitle_text(String text) {
        titleView.setText(text);
    }

    public void setOnTitleClickListener(TitleOnClickListener listener) {
        titleOnClickListener = listener;
    }
}
