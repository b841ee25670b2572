/*
 * Over 300 ms, shrinks a view and lifts it, or grows it back and lowers it again. The pivot is at
 * the bottom centre, so the view shrinks toward its lower edge.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 登录/注册页键盘弹起时 logo 的缩放动画
 */
public class RxAnimationTool {

    private static final long DURATION = 300;

    /**
     * 缩小到 scale 并上移 dist 像素
     */
    public static void zoomIn(View view, float scale, float dist) {
        // The pivot comes from the current size, so the view must already be laid out for it to
        // land at the bottom centre.
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1.0f, scale),
                ObjectAnimator.ofFloat(view, "scaleY", 1.0f, scale),
                ObjectAnimator.ofFloat(view, "translationY", 0.0f, -dist));
        set.setDuration(DURATION);
        set.start();
    }

    /**
     * 从 scale 恢复原大小与位置
     */
    public static void zoomOut(View view, float scale) {
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2f);
        AnimatorSet set = new AnimatorSet();
        // Translation starts from wherever the view is now, so an interrupted zoomIn still returns
        // smoothly; scale starts from the value passed in, which should match the one given to
        // zoomIn.
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", scale, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleY", scale, 1.0f),
                ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0));
        set.setDuration(DURATION);
        set.start();
    }
}
