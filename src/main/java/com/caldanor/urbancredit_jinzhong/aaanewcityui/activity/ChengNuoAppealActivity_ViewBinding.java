/*
 * Binds the views of a ChengNuoAppealActivity to its fields and clears them again. The
 * one-argument constructor looks the views up under the activity window's decor view, and the
 * two-argument constructor looks them up under any given root view. Each lookup must find a view
 * of the stated type, and unbind nulls every bound field and may run only once.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.imagepicker.view.SuperCheckBox;
import com.caldanor.urbancredit_jinzhong.R;

public class ChengNuoAppealActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ChengNuoAppealActivity target;

  @UiThread
  public ChengNuoAppealActivity_ViewBinding(ChengNuoAppealActivity target) {
    // Uses the whole window as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChengNuoAppealActivity_ViewBinding(ChengNuoAppealActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted field
    // name in the error message identifies which binding failed.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'titleView'", TextView.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.auth_name = Utils.findRequiredViewAsType(source, R.id.auth_name, "field 'auth_name'", TextView.class);
    target.authCode_tag = Utils.findRequiredViewAsType(source, R.id.authCode_tag, "field 'authCode_tag'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_authCode = Utils.findRequiredViewAsType(source, R.id.tv_authCode, "field 'tv_authCode'", TextView.class);
    target.tv_onetype = Utils.findRequiredViewAsType(source, R.id.tv_onetype, "field 'tv_onetype'", TextView.class);
    target.tv_twotype = Utils.findRequiredViewAsType(source, R.id.tv_twotype, "field 'tv_twotype'", TextView.class);
    // Although these fields use the et_ prefix, they are bound as TextView; only et_shiyou,
    // et_content and et_zeren below are bound as EditText.
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    target.et_department = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'et_department'", TextView.class);
    target.et_commitments = Utils.findRequiredViewAsType(source, R.id.et_commitments, "field 'et_commitments'", TextView.class);
    target.et_template = Utils.findRequiredViewAsType(source, R.id.et_template, "field 'et_template'", TextView.class);
    target.et_rentype = Utils.findRequiredViewAsType(source, R.id.et_rentype, "field 'et_rentype'", TextView.class);
    target.et_gongtype = Utils.findRequiredViewAsType(source, R.id.et_gongtype, "field 'et_gongtype'", TextView.class);
    target.et_chengnuotime = Utils.findRequiredViewAsType(source, R.id.et_chengnuotime, "field 'et_chengnuotime'", TextView.class);
    target.et_shiyou = Utils.findRequiredViewAsType(source, R.id.et_shiyou, "field 'et_shiyou'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_zeren = Utils.findRequiredViewAsType(source, R.id.et_zeren, "field 'et_zeren'", EditText.class);
    target.recyclerView_2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_2, "field 'recyclerView_2'", RecyclerView.class);
    // The checkbox is the image-picker library's SuperCheckBox, so the layout must use that class
    // for this id.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", SuperCheckBox.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChengNuoAppealActivity target = this.target;
    // A second unbind fails here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later call hits the check above.
    this.target = null;

    // Nulling every field releases the activity's references to its views once the binding is
    // finished.
    target.titleView = null;
    target.imageViewBack = null;
    target.auth_name = null;
    target.authCode_tag = null;
    target.tv_name = null;
    target.tv_authCode = null;
    target.tv_onetype = null;
    target.tv_twotype = null;
    target.et_address = null;
    target.et_department = null;
    target.et_commitments = null;
    target.et_template = null;
    target.et_rentype = null;
    target.et_gongtype = null;
    target.et_chengnuotime = null;
    target.et_shiyou = null;
    target.et_content = null;
    target.et_zeren = null;
    target.recyclerView_2 = null;
    target.checkbox = null;
    target.btn_submit = null;
  }
}
