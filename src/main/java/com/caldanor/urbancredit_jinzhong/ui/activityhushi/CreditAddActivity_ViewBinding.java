/*
 * Binds the views of CreditAddActivity's layout to its fields with Butterknife and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument one does the lookups. unbind may be called only once.
 */
package com.caldanor.urbancredit_jinzhong.ui.activityhushi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.refreshview.CustomRefreshView;

public class CreditAddActivity_ViewBinding implements Unbinder {
    private CreditAddActivity target;

    /**
     * Uses the window's decor view as the root, so the content view must already be set on the
     * activity.
     */
    @UiThread
    public CreditAddActivity_ViewBinding(CreditAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an exception if the id is not found or the view is not of the given type,
     * and the quoted field name appears in that message.
     */
    @UiThread
    public CreditAddActivity_ViewBinding(CreditAddActivity target, View source) {
        this.target = target;

        target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        // The field recyclerView is bound from the id rv and must be a CustomRefreshView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", CustomRefreshView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
        target.tv_xinyipi = Utils.findRequiredViewAsType(source, R.id.tv_xinyipi, "field 'tv_xinyipi'", TextView.class);
        target.line_xinyiyou = Utils.findRequiredViewAsType(source, R.id.line_xinyiyou, "field 'line_xinyiyou'", LinearLayout.class);
        target.line_xinyidai = Utils.findRequiredViewAsType(source, R.id.line_xinyidai, "field 'line_xinyidai'", LinearLayout.class);
        target.et_jingqv = Utils.findRequiredViewAsType(source, R.id.et_jingqv, "field 'et_jingqv'", EditText.class);
        target.btn_jingqv = Utils.findRequiredViewAsType(source, R.id.btn_jingqv, "field 'btn_jingqv'", Button.class);
        target.fugongdai = Utils.findRequiredViewAsType(source, R.id.fugongdai, "field 'fugongdai'", ImageView.class);
        target.xinyidai = Utils.findRequiredViewAsType(source, R.id.xinyidai, "field 'xinyidai'", ImageView.class);
        target.quanguoxinyidai = Utils.findRequiredViewAsType(source, R.id.quanguoxinyidai, "field 'quanguoxinyidai'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreditAddActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to its views after unbinding.
        target.imageViewBack = null;
        target.textViewTitle = null;
        target.recyclerView = null;
        target.et_search = null;
        target.btn_search = null;
        target.tv_xinyipi = null;
        target.line_xinyiyou = null;
        target.line_xinyidai = null;
        target.et_jingqv = null;
        target.btn_jingqv = null;
        target.fugongdai = null;
        target.xinyidai = null;
        target.quanguoxinyidai = null;
    }
}
