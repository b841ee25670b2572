/*
 * Butter Knife binding that looks up six views by id in the activity's view tree and writes them
 * into its fields. The name and time ids go to fields named TextName and TextTime. unbind sets
 * every field back to null and works only once per binding.
 */
package com.caldanor.urbancredit_jinzhong.city.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanor.urbancredit_jinzhong.R;

public class UnAuthorizationActivity_ViewBinding implements Unbinder {
  private UnAuthorizationActivity target;

  @UiThread
  public UnAuthorizationActivity_ViewBinding(UnAuthorizationActivity target) {
    // Without a given root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnAuthorizationActivity_ViewBinding(UnAuthorizationActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, and the quoted field
    // name appears in the error.
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.TextName = Utils.findRequiredViewAsType(source, R.id.name, "field 'TextName'", TextView.class);
    target.TextTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'TextTime'", TextView.class);
    target.imagePicUrl = Utils.findRequiredViewAsType(source, R.id.imagePicUrl, "field 'imagePicUrl'", ImageView.class);
    target.un_authorization = Utils.findRequiredViewAsType(source, R.id.un_authorization, "field 'un_authorization'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnAuthorizationActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.imageViewBack = null;
    target.textViewTitle = null;
    target.TextName = null;
    target.TextTime = null;
    target.imagePicUrl = null;
    target.un_authorization = null;
  }
}
