/*
 * Binds AppGuideActivity's ultraViewpager field to the R.id.ultraViewpager view, found either in
 * the window's decor view or in a given root, and clears the field again in unbind.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;
import com.caldanor.urbancredit_jinzhong.R;

public class AppGuideActivity_ViewBinding implements Unbinder {
  private AppGuideActivity target;

  @UiThread
  public AppGuideActivity_ViewBinding(AppGuideActivity target) {
    // The one-argument constructor searches the whole window, so it only works after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppGuideActivity_ViewBinding(AppGuideActivity target, View source) {
    this.target = target;

    // The lookup is required: if the view is missing or is not an UltraViewPager, binding throws.
    target.ultraViewpager = Utils.findRequiredViewAsType(source, R.id.ultraViewpager, "field 'ultraViewpager'", UltraViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppGuideActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ultraViewpager = null;
  }
}
