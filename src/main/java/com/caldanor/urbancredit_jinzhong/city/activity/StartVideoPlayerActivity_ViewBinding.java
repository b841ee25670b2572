/*
 * Butter Knife binding that finds the video player, the back icon and the web view in the
 * activity's view tree and stores them in its fields. unbind clears those fields and can run only
 * once.
 */
package com.caldanor.urbancredit_jinzhong.city.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.caldanor.urbancredit_jinzhong.R;

public class StartVideoPlayerActivity_ViewBinding implements Unbinder {
  private StartVideoPlayerActivity target;

  @UiThread
  public StartVideoPlayerActivity_ViewBinding(StartVideoPlayerActivity target) {
    // Without a given root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartVideoPlayerActivity_ViewBinding(StartVideoPlayerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and names
    // the field in the message.
    target.mJC = Utils.findRequiredViewAsType(source, R.id.mJC, "field 'mJC'", JZVideoPlayerStandard.class);
    target.back_icon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'back_icon'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartVideoPlayerActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJC = null;
    target.back_icon = null;
    target.mWebView = null;
  }
}
