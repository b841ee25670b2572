/*
 * Binds DravelDetailsActivity's fields to the views of its layout with Butterknife and clears them
 * on unbind. Both the hotel container jiudian and the scenic container lvyou, with their child
 * views, are looked up on every binding, whichever one the activity later shows.
 */
package com.caldanor.urbancredit_jinzhong.ui.activityhushi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanor.urbancredit_jinzhong.R;

public class DravelDetailsActivity_ViewBinding implements Unbinder {
    private DravelDetailsActivity target;

    /**
     * Uses the window's decor view as root, so the activity's layout must be set before this runs.
     */
    @UiThread
    public DravelDetailsActivity_ViewBinding(DravelDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any missing id or wrong view type throws here, with an exception naming the field.
     */
    @UiThread
    public DravelDetailsActivity_ViewBinding(DravelDetailsActivity target, View source) {
        this.target = target;

        target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        // lvyou and jiudian hold the two alternative detail layouts, so both must exist in
        // activity_dravel_details.
        target.lvyou = Utils.findRequiredViewAsType(source, R.id.lvyou, "field 'lvyou'", LinearLayout.class);
        target.jiudian = Utils.findRequiredViewAsType(source, R.id.jiudian, "field 'jiudian'", LinearLayout.class);
        target.jd_content_title = Utils.findRequiredViewAsType(source, R.id.jd_content_title, "field 'jd_content_title'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.expense = Utils.findRequiredViewAsType(source, R.id.expense, "field 'expense'", TextView.class);
        target.jd_address = Utils.findRequiredViewAsType(source, R.id.jd_address, "field 'jd_address'", TextView.class);
        target.jd_fang_content = Utils.findRequiredViewAsType(source, R.id.jd_fang_content, "field 'jd_fang_content'", TextView.class);
        target.jd_chuang_content = Utils.findRequiredViewAsType(source, R.id.jd_chuang_content, "field 'jd_chuang_content'", TextView.class);
        target.jd_youbian = Utils.findRequiredViewAsType(source, R.id.jd_youbian, "field 'jd_youbian'", TextView.class);
        target.jd_phone = Utils.findRequiredViewAsType(source, R.id.jd_phone, "field 'jd_phone'", TextView.class);
        target.jd_chuanzhen = Utils.findRequiredViewAsType(source, R.id.jd_chuanzhen, "field 'jd_chuanzhen'", TextView.class);
        target.jd_content = Utils.findRequiredViewAsType(source, R.id.jd_content, "field 'jd_content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DravelDetailsActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references stops the activity from keeping its views alive after unbinding.
        target.imageViewBack = null;
        target.textViewTitle = null;
        target.lvyou = null;
        target.jiudian = null;
        target.jd_content_title = null;
        target.image = null;
        target.tv_name = null;
        target.address = null;
        target.expense = null;
        target.jd_address = null;
        target.jd_fang_content = null;
        target.jd_chuang_content = null;
        target.jd_youbian = null;
        target.jd_phone = null;
        target.jd_chuanzhen = null;
        target.jd_content = null;
    }
}
