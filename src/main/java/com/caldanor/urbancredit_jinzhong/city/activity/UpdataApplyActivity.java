/*
 * Loads the user's existing sign-up for the activityId extra into editable rows and lets the user
 * resubmit or cancel it. onAppApplySuccess builds the rows with ApplyActivity.addFormItem and
 * stores peopleId. Submit collects the rows with ApplyActivity.readForm, and cancel asks for
 * confirmation before calling the presenter with activityId and peopleId. Both successful outcomes
 * set RESULT_OK before finishing, which CityActivityMyDetailsActivity checks in onActivityResult
 * so it closes too.
 */
package com.caldanor.urbancredit_jinzhong.city.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.BaseMagBean;
import com.caldanor.urbancredit_jinzhong.city.bean.UpdataApplyBean;
import com.caldanor.urbancredit_jinzhong.city.presenter.UpdataApplyPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 修改报名：载入本人已填的报名信息，修改后重新提交，或取消报名。成功后 RESULT_OK 返回。
 */
public class UpdataApplyActivity extends BaseRxDisposableActivity<UpdataApplyActivity, UpdataApplyPresenter> implements View.OnClickListener {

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
    @BindView(R.id.btn_cancel)
    TextView btnCancel;

    private String activityId;
    /**
     * Comes from the loaded sign-up. While it is null, cancel is refused.
     */
    private String peopleId;

    @Override
    protected int initContentView() {
        return R.layout.activity_updata_apply;
    }

    @Override
    protected void initData() {
        activityId = getIntent().getStringExtra("activityId");
        textViewTitle.setText("修改报名");
        tvActivityTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initView() {
        imageViewBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    protected void initAction() {
        mPresenter.getAppApply(activityId);
    }

    @Override
    protected UpdataApplyPresenter createPresenter() {
        return new UpdataApplyPresenter();
    }

    public void onAppApplySuccess(UpdataApplyBean updataApplyBean) {
        // Clearing first stops a second response from stacking duplicate rows.
        llForm.removeAllViews();
        if (updataApplyBean == null || updataApplyBean.getData() == null) {
            AlertUtils.showMessage("报名信息获取失败");
            return;
        }
        peopleId = updataApplyBean.getData().getPeopleId();
        List<UpdataApplyBean.ItemBean> items = updataApplyBean.getData().getItems();
        if (items != null) {
            for (UpdataApplyBean.ItemBean item : items) {
                // Unlike CityActivityMyDetailsActivity, every row here is editable whatever the
                // audit status, and each starts with its stored value.
                ApplyActivity.addFormItem(llForm, item.getKey(), item.getName(), item.getValue(), true);
            }
        }
    }

    public void onAppApplyForSuccess(BaseMagBean baseMagBean) {
        AlertUtils.showMessage("修改成功");
        // The result must be set before finish so the calling page sees RESULT_OK. Leaving by the
        // back arrow keeps the default RESULT_CANCELED, so the caller stays open.
        setResult(RESULT_OK);
        finish();
    }

    public void onCancelEnrollSuccess(BaseMagBean baseMagBean) {
        AlertUtils.showMessage("已取消报名");
        setResult(RESULT_OK);
        finish();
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
                // A null map means readForm has already told the user why, so nothing is sent.
                HashMap<String, Object> params = ApplyActivity.readForm(llForm);
                if (params != null) {
                    mPresenter.getAppApplyFor(activityId, params);
                }
                break;
            case R.id.btn_cancel:
                // Blocks cancelling before onAppApplySuccess has supplied peopleId, or when it
                // returned no data.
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
                                mPresenter.getCancelEnroll(activityId, peopleId);
                            }
                        })
                        .show();
                break;
        }
    }
}
