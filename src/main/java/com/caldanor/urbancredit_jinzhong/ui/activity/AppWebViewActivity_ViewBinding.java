/*
 * Wires AppWebViewActivity's views and click handlers. It looks up the page container, the title,
 * the right icon, the BridgeWebView, the error view, the close and back images, and the
 * swipe-refresh layout. Taps on the error view, the close image and the back image go to
 * refreshLoad, clickClose and clickBack. Those three clickable views are also kept in this object,
 * so unbind can remove their listeners after clearing the activity's fields.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.caldanor.urbancredit_jinzhong.R;

public class AppWebViewActivity_ViewBinding implements Unbinder {
  private AppWebViewActivity target;

  /**
   * A second reference to the clickable view, kept here so its listener can still be removed in
   * unbind after the activity's own field is nulled.
   */
  private View viewError;

  private View imageViewClose;

  private View imageViewBack;

  @UiThread
  public AppWebViewActivity_ViewBinding(AppWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppWebViewActivity_ViewBinding(final AppWebViewActivity target, View source) {
    this.target = target;

    // view is reused to hold each clickable view in turn while its listener is attached.
    View view;
    target.linWeb = Utils.findRequiredViewAsType(source, R.id.linWeb, "field 'linWeb'", LinearLayout.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    // textViewRight must be an ImageView in the layout, or findRequiredViewAsType throws.
    target.textViewRight = Utils.findRequiredViewAsType(source, R.id.textViewRight, "field 'textViewRight'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", BridgeWebView.class);
    // This view is required: if R.id.viewError is missing, the lookup throws and binding stops.
    // The message names both the field and refreshLoad.
    view = Utils.findRequiredView(source, R.id.viewError, "field 'viewError' and method 'refreshLoad'");
    target.viewError = view;
    viewError = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one is re-enabled, so
    // a burst of taps calls refreshLoad only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshLoad();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewClose, "field 'imageViewClose' and method 'clickClose'");
    // The raw View is looked up first because the listener and the local copy need it; castView
    // then gives the activity a typed ImageView.
    target.imageViewClose = Utils.castView(view, R.id.imageViewClose, "field 'imageViewClose'", ImageView.class);
    imageViewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'clickBack'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linWeb = null;
    target.textViewTitle = null;
    target.textViewRight = null;
    target.mWebView = null;
    target.viewError = null;
    target.imageViewClose = null;
    target.swipeRefreshLayout = null;
    target.imageViewBack = null;

    // Listeners are removed only after the activity's fields are nulled, which works because of
    // the copies this object holds.
    viewError.setOnClickListener(null);
    viewError = null;
    imageViewClose.setOnClickListener(null);
    imageViewClose = null;
    imageViewBack.setOnClickListener(null);
    imageViewBack = null;
  }
}
