/*
 * Builds a sign-up form for one activity and submits it. initAction asks the presenter for the
 * activity's sign-up items, and onAppApplySuccess turns each item into a row through addFormItem,
 * tagging the row's input with the item's key. On submit, readForm collects key-to-text pairs, and
 * only a non-null map is sent with activityId. The reply closes the page when its code is 0 and
 * otherwise shows the server's message. The static addFormItem and readForm are also used by
 * CityActivityMyDetailsActivity and UpdataApplyActivity, so a change to the row layout or the tag
 * rule affects all three pages.
 */
package com.caldanor.urbancredit_jinzhong.city.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.ApplyBean;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.presenter.ApplyPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 活动报名：按活动的报名项生成表单，全部填写后提交。
 */
public class ApplyActivity extends BaseRxDisposableActivity<ApplyActivity, ApplyPresenter> implements View.OnClickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.ll_form)
    LinearLayout llForm;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    private String activityId;

    @Override
    protected int initContentView() {
        return R.layout.activity_apply;
    }

    @Override
    protected void initData() {
        activityId = getIntent().getStringExtra("activityId");
        textViewTitle.setText("活动报名");
        tvActivityTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initView() {
        imageViewBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void initAction() {
        mPresenter.getAppApply(activityId);
    }

    @Override
    protected ApplyPresenter createPresenter() {
        return new ApplyPresenter();
    }

    public void onAppApplySuccess(ApplyBean applyBean) {
        // Clearing first stops a repeated response from stacking a second copy of the rows. A null
        // bean, null list or empty list leaves the form empty, so a later submit stops in
        // readForm.
        llForm.removeAllViews();
        List<ApplyBean.DataBean> items = applyBean == null ? null : applyBean.getData();
        if (items == null || items.isEmpty()) {
            AlertUtils.showMessage("该活动暂无报名项");
            return;
        }
        for (ApplyBean.DataBean item : items) {
            addFormItem(llForm, item.getKey(), item.getName(), "", true);
        }
    }

    public void onAppApplyForSuccess(BaseMagBean baseMagBean) {
        // Only code 0 counts as success. Any other code keeps the page open with the server's
        // message so the user can try again.
        if (baseMagBean.getCode() == 0) {
            AlertUtils.showMessage("报名成功");
            finish();
        } else {
            AlertUtils.showMessage(baseMagBean.getMsg());
        }
    }

    public void onAppApplyFailed(Throwable e) {
        AlertUtils.showMessage("操作失败，请稍后重试");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.btn_submit:
                HashMap<String, Object> params = readForm(llForm);
                if (params != null) {
                    mPresenter.getAppApplyFor(activityId, params);
                }
                break;
        }
    }

    /**
     * Adds one "name: value" row whose EditText is tagged with the item's key.
     */
    static void addFormItem(LinearLayout form, String key, String name, String value, boolean editable) {
        // Inflating with the form as parent but attachToRoot false gives the row the form's layout
        // params, and the row is attached once, by addView below.
        View row = LayoutInflater.from(form.getContext()).inflate(R.layout.item_apply_form, form, false);
        TextView formName = row.findViewById(R.id.form_name);
        EditText formValue = row.findViewById(R.id.form_value);
        formName.setText(name);
        formValue.setText(value);
        formValue.setHint("请填写" + name);
        // readForm casts this tag back to String to use as the map key, so every row in a form
        // passed to readForm must come from this method.
        formValue.setTag(key);
        // readForm still reads a disabled row, so its preset value is submitted unchanged.
        formValue.setEnabled(editable);
        form.addView(row);
    }

    /**
     * @return key → text of every row, or null (after telling the user) when a row is empty
     */
    static HashMap<String, Object> readForm(LinearLayout form) {
        HashMap<String, Object> params = new HashMap<>();
        if (form.getChildCount() == 0) {
            AlertUtils.showMessage("暂无可提交的报名项");
            return null;
        }
        for (int i = 0; i < form.getChildCount(); i++) {
            View row = form.getChildAt(i);
            EditText formValue = row.findViewById(R.id.form_value);
            TextView formName = row.findViewById(R.id.form_name);
            // Trimming makes a value of only spaces count as empty, and the trimmed text is what
            // gets sent.
            String text = formValue.getText().toString().trim();
            // Checking stops at the first empty row. For example, a row Name with "Li" followed by
            // a row Phone with "" prompts for Phone and returns null, so nothing is sent.
            if (TextUtils.isEmpty(text)) {
                AlertUtils.showMessage("请填写" + formName.getText());
                return null;
            }
            // If two items share a key, only the later row's text stays in the map.
            params.put((String) formValue.getTag(), text);
        }
        return params;
    }
}
