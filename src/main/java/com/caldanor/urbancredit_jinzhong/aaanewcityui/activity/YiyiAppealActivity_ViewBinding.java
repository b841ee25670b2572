/*
 * Looks up the activity's views by resource id under one root view and stores each one in a field
 * of the activity, then clears those fields again on unbind. The one-argument constructor passes
 * the window's decor view as that root to the two-argument constructor, which does all the
 * lookups. Unbind must come after construction and may run only once per binding, since it throws
 * when the stored target is already gone.
 */
package com.caldanor.urbancredit_jinzhong.aaanewcityui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.imagepicker.view.SuperCheckBox;
import com.caldanor.urbancredit_jinzhong.R;

public class YiyiAppealActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. It also shows whether the bindings are live, because it
   * is null only after unbind.
   */
  private YiyiAppealActivity target;

  @UiThread
  public YiyiAppealActivity_ViewBinding(YiyiAppealActivity target) {
    // Uses the whole window's decor view as the root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiyiAppealActivity_ViewBinding(YiyiAppealActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another class, throws
    // IllegalStateException, and the quoted field name is what that message reports.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'titleView'", TextView.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'etCompanyName'", TextView.class);
    target.etSocietyCode = Utils.findRequiredViewAsType(source, R.id.et_societyCode, "field 'etSocietyCode'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_authCode, "field 'etAuthCode'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    // Cast to EditText, unlike most of the et-prefixed views, which are cast to TextView, so the
    // layout's view under this id must be an EditText or a subclass of it.
    target.etEmlie = Utils.findRequiredViewAsType(source, R.id.et_emlie, "field 'etEmlie'", EditText.class);
    target.et_behaviors = Utils.findRequiredViewAsType(source, R.id.et_behaviors, "field 'et_behaviors'", TextView.class);
    target.etMiaosu = Utils.findRequiredViewAsType(source, R.id.et_miaosu, "field 'etMiaosu'", EditText.class);
    target.promise_fu = Utils.findRequiredViewAsType(source, R.id.promise_fu, "field 'promise_fu'", LinearLayout.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    target.et_department = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'et_department'", TextView.class);
    target.et_commitments = Utils.findRequiredViewAsType(source, R.id.et_commitments, "field 'et_commitments'", TextView.class);
    target.et_template = Utils.findRequiredViewAsType(source, R.id.et_template, "field 'et_template'", TextView.class);
    // The three RecyclerViews are only bound here; this class sets no adapter or layout manager on
    // them.
    target.recyclerView_1 = Utils.findRequiredViewAsType(source, R.id.recyclerView_1, "field 'recyclerView_1'", RecyclerView.class);
    target.recyclerView_2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_2, "field 'recyclerView_2'", RecyclerView.class);
    target.recyclerView_3 = Utils.findRequiredViewAsType(source, R.id.recyclerView_3, "field 'recyclerView_3'", RecyclerView.class);
    // SuperCheckBox comes from the image picker library, so the layout must use that class under
    // this id.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", SuperCheckBox.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.credit_fu = Utils.findRequiredViewAsType(source, R.id.credit_fu, "field 'credit_fu'", LinearLayout.class);
    target.Line_commitment = Utils.findRequiredViewAsType(source, R.id.Line_commitment, "field 'Line_commitment'", LinearLayout.class);
    target.rl_auth_code = Utils.findRequiredViewAsType(source, R.id.rl_auth_code, "field 'rl_auth_code'", RelativeLayout.class);
    target.retry_behaviors = Utils.findRequiredViewAsType(source, R.id.retry_behaviors, "field 'retry_behaviors'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiyiAppealActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently
    // clearing nothing.
    if (target == null)

      throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its own reference to the activity while the
    // local copy still serves the clearing below.
    this.target = null;

    // Nulling each bound field drops the activity's references to the views, so any access after
    // unbind sees null instead of a stale view.
    target.titleView = null;
    target.imageViewBack = null;
    target.etCompanyName = null;
    target.etSocietyCode = null;
    target.etName = null;
    target.etAuthCode = null;
    target.etPhone = null;
    target.etEmlie = null;
    target.et_behaviors = null;
    target.etMiaosu = null;
    target.promise_fu = null;
    target.et_address = null;
    target.et_department = null;
    target.et_commitments = null;
    target.et_template = null;
    target.recyclerView_1 = null;
    target.recyclerView_2 = null;
    target.recyclerView_3 = null;
    target.checkbox = null;
    target.btn_submit = null;
    target.credit_fu = null;
    target.Line_commitment = null;
    target.rl_auth_code = null;
    target.retry_behaviors = null;

  }
}
