/*
 * A single flag gates both touch hooks: while it is set, the pager neither intercepts nor handles
 * touches, so only setCurrentItem changes the page.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swipe paging can be turned off, so pages change only through setCurrentItem.
 */
public class HomeViewPager extends ViewPager {

    /**
     * Defaults to false, so paging by swipe works until setNotTouchScroll(true) is called.
     */
    private boolean notTouchScroll = false;

    public HomeViewPager(Context context) {
        super(context);
    }

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNotTouchScroll(boolean notTouchScroll) {
        this.notTouchScroll = notTouchScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while locked lets children receive every gesture; the short-circuit
        // skips super, so no drag tracking starts.
        return !notTouchScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !notTouchScroll && super.onTouchEvent(ev);
    }
}
