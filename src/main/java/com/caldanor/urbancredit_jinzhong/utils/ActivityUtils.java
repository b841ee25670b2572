/*
 * Starts and finishes activities with fixed transition animations: slide_from_right and
 * slide_to_left when opening, slide_from_left and slide_to_right when closing. The plain start
 * methods all lead to startActivitySlideAnimation with an optional Bundle and a flag that finishes
 * the caller. The result methods use startActivityForResult, on an activity or on a fragment.
 * finishActivity leaves out the closing slide for MainActivity, LoginActivity, SplashActivity and
 * AppGuideActivity.
 */
package com.caldanor.urbancredit_jinzhong.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.MainActivity;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.activity.LoginActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.AppGuideActivity;
import com.caldanor.urbancredit_jinzhong.ui.activity.SplashActivity;

/*
 * Activity页面跳转类
 */
public final class ActivityUtils {

    /**
     * Activity 动画跳转(支持传值、销毁自身)
     * @param mContext 当前Activity的实例
     * @param clz 跳转后的Activity类
     * @param bundle 传递的参数
     */
    public static void startActivitySlideAnimation(Context mContext, Class<?> clz, Bundle bundle, boolean isFinish) {
        // Extras are added only when a bundle is given; null produces an intent without extras.
        Intent intent = new Intent(mContext, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
        // mContext must be an Activity, because it is cast here and for overridePendingTransition;
        // any other context throws ClassCastException after the new activity has already been
        // started.
        if(isFinish){
            ((Activity)mContext).finish();
        }
        ((Activity)mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Behaves like the four-argument form with no extras.
     */
    public static void startActivitySlideAnimation(Context mContext, Class<?> clz, boolean isFinish) {
        Intent intent = new Intent(mContext, clz);
        mContext.startActivity(intent);
        if(isFinish){
            ((Activity)mContext).finish();
        }
        ((Activity)mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Activity 动画跳转（支持惯例清除栈）
     * @param mContext 当前Activity的实例
     * @param clz 跳转后的Activity类
     * @param bundle 传递的参数
     */
    public static void startActivitySlideAnimationFinish(Context mContext, Class<?> clz, Bundle bundle) {
        // Finishing the caller right after the start removes it from the back stack, so Back from
        // the new screen does not return to it.
        startActivitySlideAnimation(mContext, clz, bundle, true);
    }

    /**
     * Activity 不带传参动画跳转（支持惯例清除栈）
     * @param mContext 当前Activity的实例
     * @param clz 跳转后的Activity类
     */
    public static void startActivitySlideAnimationFinish(Context mContext, Class<?> clz) {
        startActivitySlideAnimation(mContext, clz, null, true);
    }

    /**
     * Activity 动画跳转(支持传值)
     * @param mContext 当前Activity的实例
     * @param clz 跳转后的Activity类
     * @param bundle 传递的参数
     */
    public static void startActivitySlideAnimation(Context mContext, Class<?> clz, Bundle bundle) {
        startActivitySlideAnimation(mContext, clz, bundle, false);
    }

    /**
     * Activity 不带传参动画跳转
     * @param mContext 当前Activity的实例
     * @param clz 跳转后的Activity类
     */
    public static void startActivitySlideAnimation(Context mContext, Class<?> clz) {
        startActivitySlideAnimation(mContext, clz, null, false);
    }

    /**
     * 结束Activity，模拟左滑出界面状态
     *
     * @param mContext
     */
    public static void finishActivity(Activity mContext) {
        // overridePendingTransition has to come straight after finish to replace that closing
        // animation.
        mContext.finish();

        // The class is compared exactly, so a subclass of one of these four screens still gets the
        // slide.
        if ((mContext.getClass() != MainActivity.class) && (mContext.getClass() != LoginActivity.class)
                && (mContext.getClass() != SplashActivity.class) && (mContext.getClass() != AppGuideActivity.class)) {
            mContext.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

        }
    }

    /**
     * 跳转页面，无传参需要
     *
     * @param activity
     * @param clz
     * @param requestCode startActivityForResult的请求码
     */
    public static void startActivityResult(Activity activity, Class clz, int requestCode) {
        startActivityResultBundle(activity, clz, null, requestCode);
    }

    /**
     * 跳转页面，传参BUNDLE
     *
     * @param activity
     * @param clz
     * @param bundle
     * @param requestCode startActivityForResult的请求码
     */
    public static void startActivityResultBundle(Activity activity, Class clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // requestCode comes back in the caller's onActivityResult; the opening slide is applied as
        // in the plain start methods.
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * 从fragment 中跳转页面，传参BUNDLE
     *
     * @param activity
     * @param clz
     * @param bundle
     * @param requestCode startActivityForResult的请求码
     */
    public static void startActivityResultBundleFromFragment(Fragment fragment, Activity activity, Class clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting through the fragment sends the result to the fragment's onActivityResult, while
        // the animation still has to be set on the host activity.
        fragment.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

}
