/*
 * A horizontal row whose first child fills the width and whose other children sit to its right,
 * off screen, as a menu. A horizontal swipe scrolls the whole view's content left to reveal them.
 * onMeasure records menuWidth, the total width of the visible menu children. The touch handlers
 * clamp the scroll between 0 and that width. On release they snap either fully open or fully
 * closed.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row that swipes left to reveal a menu. The first child is the content and fills the width;
 * the other children are the menu, laid out to the right of the content.
 */
public class SwipeMenuView extends ViewGroup {

    /**
     * Sum of the measured widths of visible children after the first. It is recomputed on every
     * measure and bounds scrollX to 0..menuWidth.
     */
    private int menuWidth;
    private float downX;
    /**
     * X of the previous touch event; each MOVE scrolls by the distance since this point, not since
     * downX.
     */
    private float lastX;
    private boolean dragging;
    private final int touchSlop;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Reset before the loop so repeated measure passes do not keep adding to the menu width.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                // The content child is forced to exactly the row's width, so the menu always
                // starts just past the right edge.
                int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height);
                child.measure(childWidthSpec, childHeightSpec);
                height = Math.max(height, child.getMeasuredHeight());
            } else {
                // Menu children get an UNSPECIFIED width and so take their natural size. Example:
                // two buttons 80px and 100px wide give a menuWidth of 180.
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
                menuWidth += child.getMeasuredWidth();
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        // The menu children take the row's height.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getMeasuredHeight() != height) {
                // Keeps each menu child's own width but forces the row height. Example: with 60px
                // of content and 40px buttons, the buttons are measured again at 60px.
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        // An exact height from the parent wins over the tallest child.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed end to end from x=0 using their measured widths. The menu therefore
        // lies between the row's width and width+menuWidth, outside the visible bounds until the
        // view scrolls.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Both anchors are reset on each new gesture; onTouchEvent scrolls relative to
                // lastX.
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel is tested. Once it passes the system touch slop, the
                // gesture is taken from the children and the parent (such as a vertical list) is
                // told not to steal it.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Returning true on DOWN keeps later events of a gesture that no child consumed
                // coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left, which scrolls the content left and reveals
                // more menu.
                int dx = (int) (lastX - ev.getX());
                lastX = ev.getX();
                // Example with menuWidth 180: scrollX 100 plus a 100px leftward move gives 200,
                // clamped to 180; a rightward move past the start clamps to 0.
                int target = Math.max(0, Math.min(menuWidth, getScrollX() + dx));
                scrollTo(target, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The view snaps to the nearer end. With menuWidth 180, a release at scrollX 91
                // opens and one at 90 closes.
                if (getScrollX() > menuWidth / 2) {
                    open();
                } else {
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public void open() {
        // Jumps straight to the fully open position with no animation.
        scrollTo(menuWidth, 0);
    }

    public void close() {
        scrollTo(0, 0);
    }
}
