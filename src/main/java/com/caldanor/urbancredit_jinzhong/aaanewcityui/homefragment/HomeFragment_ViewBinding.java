/*
 * Binds the fragment's view fields: the constructor looks up each id in the given root view and
 * assigns the result to the matching HomeFragment field, and unbind clears all of them. Calls must
 * come in order, one bind and then one unbind; a second unbind throws IllegalStateException.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.homefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanor.urbancredit_jinzhong.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing from the
    // layout or the view has another type, so a layout mismatch shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Looked up without a type check because the field is declared as a plain View.
    target.viewError = Utils.findRequiredView(source, R.id.viewError, "field 'viewError'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.renzheng_text = Utils.findRequiredViewAsType(source, R.id.renzheng_text, "field 'renzheng_text'", TextView.class);
    target.user_data = Utils.findRequiredViewAsType(source, R.id.user_data, "field 'user_data'", ConstraintLayout.class);
    target.fen_f = Utils.findRequiredViewAsType(source, R.id.fen_f, "field 'fen_f'", LinearLayout.class);
    target.renzheng = Utils.findRequiredViewAsType(source, R.id.renzheng, "field 'renzheng'", ConstraintLayout.class);
    target.integral_num = Utils.findRequiredViewAsType(source, R.id.integral_num, "field 'integral_num'", TextView.class);
    target.integral_zi = Utils.findRequiredViewAsType(source, R.id.integral_zi, "field 'integral_zi'", TextView.class);
    target.integral_image = Utils.findRequiredViewAsType(source, R.id.integral_image, "field 'integral_image'", ImageView.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'scan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even though the fragment is
    // still held locally below.
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that runs later must check
    // them before use.
    target.recyclerView = null;
    target.viewError = null;
    target.swipeRefreshLayout = null;
    target.renzheng_text = null;
    target.user_data = null;
    target.fen_f = null;
    target.renzheng = null;
    target.integral_num = null;
    target.integral_zi = null;
    target.integral_image = null;
    target.scan = null;
  }
}
