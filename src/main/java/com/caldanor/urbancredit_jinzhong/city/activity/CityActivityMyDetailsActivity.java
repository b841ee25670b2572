/*
 * Shows one of the user's sign-ups: the activity's details, the stored form values, and actions
 * that depend on the audit status passed in by CityActivityActivity. initAction sends two
 * independent requests, one for the activity detail and one for the filled-in form; the form
 * response also supplies peopleId, which cancellation needs. Status 1 opens UpdataApplyActivity
 * for a result and closes this page when it returns RESULT_OK. Status 3 makes the rows editable
 * and resubmits them in place through ApplyActivity.readForm. Status 1 or 2 allows cancelling
 * after a confirm dialog, and a successful submit or cancel finishes the page.
 */
package com.caldanor.urbancredit_jinzhong.city.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.ActivityDetailBean;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UpdataApplyBean;
import com.caldanor.urbancredit_jinzhong.city.presenter.CityActivityMyDetailsPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 我的活动详情：活动信息与我的报名记录。审核中可修改或取消报名，已通过可取消报名，审核失败可修改后重新提交。
 */
public class CityActivityMyDetailsActivity extends BaseRxDisposableActivity<CityActivityMyDetailsActivity, CityActivityMyDetailsPresenter> implements View.OnClickListener {

    private static final int REQUEST_UPDATA_APPLY = 1;

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.tv_activity_address)
    TextView tvActivityAddress;
    @BindView(R.id.tv_activity_time)
    TextView tvActivityTime;
    @BindView(R.id.tv_activity_content)
    TextView tvActivityContent;
    @BindView(R.id.tv_audit_status)
    TextView tvAuditStatus;
    @BindView(R.id.ll_form)
    LinearLayout llForm;
    @BindView(R.id.btn_update)
    TextView btnUpdate;
    @BindView(R.id.btn_resubmit)
    TextView btnResubmit;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;

    private String activityId;
    private String enrollRecordId;
    private String title;
    /**
     * 1 审核中，2 通过，3 失败，4 取消
     */
    private int auditStatus;
    /**
     * Set only by onAppApplySuccess. It stays null until the form arrives, or if the form came
     * back empty, and the cancel button refuses to act while it is null.
     */
    private String peopleId;

    @Override
    protected int initContentView() {
        return R.layout.activity_city_activity_my_details;
    }

    @Override
    protected void initData() {
        activityId = getIntent().getStringExtra("activityId");
        enrollRecordId = getIntent().getStringExtra("enrollRecordId");
        title = getIntent().getStringExtra("title");
        // A missing extra gives 0, which shows no status text and hides all three buttons.
        auditStatus = getIntent().getIntExtra("auditStatus", 0);
        textViewTitle.setText("我的活动");
    }

    @Override
    protected void initView() {
        imageViewBack.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
        btnResubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        String[] states = {"", "审核中", "审核通过", "审核失败", "已取消"};
        // The bounds check maps 1 to 4 onto the labels and leaves any other value, such as 0 or 5,
        // blank instead of throwing.
        tvAuditStatus.setText("报名状态：" + (auditStatus > 0 && auditStatus < states.length ? states[auditStatus] : ""));
        // Button visibility is fixed here from the extra and is not updated by any response.
        btnUpdate.setVisibility(auditStatus == 1 ? View.VISIBLE : View.GONE);
        btnResubmit.setVisibility(auditStatus == 3 ? View.VISIBLE : View.GONE);
        btnCancel.setVisibility(auditStatus == 1 || auditStatus == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initAction() {
        // The two requests are independent, so their responses can arrive in either order; each
        // handler touches only its own views.
        mPresenter.getActivityDetail(activityId);
        mPresenter.getAppApply(activityId, enrollRecordId);
    }

    @Override
    protected CityActivityMyDetailsPresenter createPresenter() {
        return new CityActivityMyDetailsPresenter();
    }

    public void onActivityDetailSuccess(ActivityDetailBean activityDetailBean) {
        if (activityDetailBean != null && activityDetailBean.getData() != null) {
            CityActivityDetailsActivity.bindDetail(activityDetailBean.getData(), tvActivityTitle, tvActivityAddress, tvActivityTime, tvActivityContent);
        } else {
            // Falls back to the title extra so the header is not empty when the detail is missing
            // or fails to load.
            tvActivityTitle.setText(title);
        }
    }

    public void onActivityDetailFailed(Throwable e) {
        tvActivityTitle.setText(title);
    }

    public void onAppApplySuccess(UpdataApplyBean updataApplyBean) {
        // Rows are cleared first so a repeated response does not duplicate them.
        llForm.removeAllViews();
        if (updataApplyBean == null || updataApplyBean.getData() == null) {
            return;
        }
        peopleId = updataApplyBean.getData().getPeopleId();
        List<UpdataApplyBean.ItemBean> items = updataApplyBean.getData().getItems();
        if (items != null) {
            for (UpdataApplyBean.ItemBean item : items) {
                // 只有审核失败的报名可以在这里修改后重新提交
                ApplyActivity.addFormItem(llForm, item.getKey(), item.getName(), item.getValue(), auditStatus == 3);
            }
        }
    }

    public void onAppApplyForSuccess(BaseMagBean baseMagBean) {
        AlertUtils.showMessage("提交成功");
        finish();
    }

    public void onCancelEnrollSuccess(BaseMagBean baseMagBean) {
        AlertUtils.showMessage("已取消报名");
        finish();
    }

    public void onAppApplyFailed(Throwable e) {
        AlertUtils.showMessage("操作失败，请稍后重试");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 修改或取消报名后回到列表，列表会重新加载
        if (requestCode == REQUEST_UPDATA_APPLY && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.btn_update:
                Intent intent = new Intent(mContext, UpdataApplyActivity.class);
                intent.putExtra("activityId", activityId);
                intent.putExtra("title", title);
                // onActivityResult matches this request code to decide whether to close.
                startActivityForResult(intent, REQUEST_UPDATA_APPLY);
                break;
            case R.id.btn_resubmit:
                // readForm returns null, after showing its own message, when the form is empty or
                // a row is blank, so nothing is sent in those cases.
                HashMap<String, Object> params = ApplyActivity.readForm(llForm);
                if (params != null) {
                    mPresenter.getAppApplyFor(activityId, params);
                }
                break;
            case R.id.btn_cancel:
                // peopleId is null until onAppApplySuccess has stored it, so cancelling before the
                // form loads only shows a message.
                if (peopleId == null) {
                    AlertUtils.showMessage("报名信息获取失败");
                    return;
                }
                new AlertDialog.Builder(mContext)
                        .setMessage("确定取消报名吗？")
                        .setNegativeButton("再想想", null)
                        .setPositiveButton("取消报名", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Runs only on the positive button. The negative button has no
                                // listener and simply closes the dialog.
                                mPresenter.getCancelEnroll(activityId, peopleId);
                            }
                        })
                        .show();
                break;
        }
    }
}
