/*
 * Assigns MsgListDetailActivity's four view fields by id through ButterKnife and clears them again
 * on unbind. The one-argument constructor uses the activity window's decor view as the root to
 * search. unbind nulls its own reference first and then the fields, so a second call throws.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;

public class MsgListDetailActivity_ViewBinding implements Unbinder {
  private MsgListDetailActivity target;

  @UiThread
  public MsgListDetailActivity_ViewBinding(MsgListDetailActivity target) {
    // Searches the whole window, so all four ids must exist in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgListDetailActivity_ViewBinding(MsgListDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and its
    // error names the field given here.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", BackTileView.class);
    target.msgby_title = Utils.findRequiredViewAsType(source, R.id.msgby_title, "field 'msgby_title'", TextView.class);
    target.msgby_time = Utils.findRequiredViewAsType(source, R.id.msgby_time, "field 'msgby_time'", TextView.class);
    target.msgby_value = Utils.findRequiredViewAsType(source, R.id.msgby_value, "field 'msgby_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListDetailActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.msgby_title = null;
    target.msgby_time = null;
    target.msgby_value = null;
  }
}
