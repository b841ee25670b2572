/*
 * A selectable tab made of a centred label with a short coloured bar beneath it. The constructor
 * builds both children in code and reads only the android:text attribute for the label.
 * setCheckedIndex is the single switch for the tab's look. It sets the view's selected state, the
 * label colour and whether the bar shows, and the constructor calls it with false so every tab
 * starts unchecked.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of the main bar: a label (android:text) over a marker line. setCheckedIndex shows the
 * selected state in colour and with the marker.
 */
public class MainTabView extends LinearLayout {

    /**
     * Shared by the checked label and the marker bar, so a checked tab's text and line are the
     * same red.
     */
    private static final int COLOR_CHECKED = Color.parseColor("#E8403A");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    private TextView textView;
    private View marker;

    public MainTabView(Context context) {
        this(context, null);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        CharSequence text = null;
        if (attrs != null) {
            // Only android.R.attr.text is requested, so index 0 of the TypedArray is that
            // attribute; it is recycled at once because only the text is kept.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            text = a.getText(0);
            a.recycle();
        }
        textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        marker = new View(context);
        marker.setBackgroundColor(COLOR_CHECKED);
        // The 2dp bar height is converted to pixels for this display; the 24dp width and the
        // 4px-per-dp top margin (twice the height) come from the same conversion.
        int markerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        LayoutParams markerParams = new LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()), markerHeight);
        markerParams.topMargin = markerHeight * 2;
        addView(marker, markerParams);
        setCheckedIndex(false);
    }

    public void setCheckedIndex(boolean checked) {
        setSelected(checked);
        textView.setTextColor(checked ? COLOR_CHECKED : COLOR_NORMAL);
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the label does not
        // jump up and down when the tab is checked or unchecked.
        marker.setVisibility(checked ? VISIBLE : INVISIBLE);
    }
}
