/*
 * Starts and stops the flipping of the child views on request.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * Flips through its child views (notices) every few seconds while started.
 */
public class AdvertSwitcher extends ViewFlipper {

    public AdvertSwitcher(Context context) {
        super(context);
    }

    public AdvertSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Flipping is started only with two or more children, since with one or none there is
        // nothing to switch to.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void stop() {
        stopFlipping();
    }
}
