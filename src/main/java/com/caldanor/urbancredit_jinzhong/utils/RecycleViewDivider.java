/*
 * Draws a divider between RecyclerView items in two matching steps. getItemOffsets reserves a gap
 * of mDividerHeight pixels to the right of each item or below it, and onDraw paints a filled
 * rectangle in that same gap, underneath the items. Both steps check isLast under the same
 * haveBottomDivider rule, so the last item loses its gap and its line together.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 分割线.
 * orientation 为 LinearLayoutManager.HORIZONTAL (0) 时在上下相邻的条目之间画横线 (竖向列表),
 * 为 LinearLayoutManager.VERTICAL (1) 时在左右相邻的条目之间画竖线.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    /**
     * Thickness of the line in pixels, whichever way the line runs.
     */
    private final int mDividerHeight;
    private final Paint mPaint;
    private boolean haveBottomDivider = true;

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, @ColorRes int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The colour resource is resolved once here; later changes to it do not reach the paint.
        mPaint.setColor(ContextCompat.getColor(context, dividerColor));
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * false: 最后一个条目后面不画分割线
     */
    public void setHaveBottomDivider(boolean haveBottomDivider) {
        this.haveBottomDivider = haveBottomDivider;
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // Compares the adapter position, not the child index, so the check holds when only part of
        // the list is on screen.
        return adapter != null && position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!haveBottomDivider && isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, mDividerHeight, 0);
        } else {
            // Every other orientation value, HORIZONTAL included, gets the gap below the item.
            outRect.set(0, 0, 0, mDividerHeight);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!haveBottomDivider && isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The line starts just past the child's right margin, where getItemOffsets put the
                // gap, and spans the parent's height inside its padding.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            } else {
                // For a child with bottom 300, bottom margin 8 and divider 2, the line is drawn
                // from y 308 to 310 across the padded width.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerHeight, mPaint);
            }
        }
    }
}
