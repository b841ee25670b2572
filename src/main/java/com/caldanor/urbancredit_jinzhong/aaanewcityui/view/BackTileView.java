/*
 * This RelativeLayout holds two children built in code: a 48dp back icon pinned to the left and
 * vertically centred, and a title centred over the whole bar, so the title is positioned without
 * regard to the icon. The title can come from android:text in the layout or be changed later. The
 * icon, the click action and the colours can all be replaced through the setters.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.view;

import android.app.Activity;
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

import androidx.core.content.ContextCompat;

import com.caldanor.urbancredit_jinzhong.R;

/**
 * Title bar with a back icon on the left and a centred title. The back icon finishes the hosting
 * activity unless setBackListener gives another action. The title may also come from android:text.
 */
public class BackTileView extends RelativeLayout {

    private ImageView backView;
    private TextView titleView;

    public BackTileView(Context context) {
        this(context, null);
    }

    public BackTileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackTileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 48dp is applied only if the layout gave no minimum height.
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(48));
        }
        CharSequence title = null;
        if (attrs != null) {
            // Takes the layout's android:text as the initial title; the array is recycled once
            // read.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            title = a.getText(0);
            a.recycle();
        }

        backView = new ImageView(context);
        backView.setImageResource(R.mipmap.ic_back_gray);
        backView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Each 12dp pad leaves 24dp for the image inside the 48dp square, and CENTER_INSIDE
        // shrinks a larger image to fit without enlarging a smaller one.
        backView.setPadding(dp(12), dp(12), dp(12), dp(12));
        backView.setContentDescription("返回");
        // The full 48dp square is the touch area, not just the drawn icon.
        LayoutParams backParams = new LayoutParams(dp(48), dp(48));
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(backView, backParams);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works only when the view's context is the Activity itself. With a wrapping
                // context such as a ContextThemeWrapper, the tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        // The title is kept to one line, however long the text.
        titleView.setSingleLine(true);
        titleView.setText(title);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setBackListener(View.OnClickListener listener) {
        // Replaces the default listener, so the activity is no longer finished on tap unless the
        // new listener does it.
        backView.setOnClickListener(listener);
    }

    public void setBackIcon(int resId) {
        backView.setImageResource(resId);
    }

    /**
     * @param colorRes a colour resource id
     */
    public void setTitleTextColor(int colorRes) {
        // Resolved through ContextCompat, so a raw colour value such as an ARGB int, passed in
        // place of an id, fails to resolve.
        titleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * @param res a colour or drawable resource id
     */
    public void setRootViewBackground(int res) {
        setBackgroundResource(res);
    }
}
