/*
 * Loads one activity's details by the activityId extra and decides whether the user can sign up.
 * initAction requests the detail, and onActivityDetailSuccess fills the text views through the
 * static bindDetail, which CityActivityMyDetailsActivity reuses. The apply button is shown only
 * when the activity is open for sign-up. Pressing it forwards activityId and title to
 * ApplyActivity, which reads the same keys.
 */
package com.caldanor.urbancredit_jinzhong.city.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.bean.ActivityDetailBean;
import com.caldanor.urbancredit_jinzhong.city.presenter.CityActivityDetailsPresenter;
import com.caldanor.urbancredit_jinzhong.utils.AlertUtils;
import com.caldanor.urbancredit_jinzhong.utils.TimeUtils;

/**
 * 活动详情；活动未结束且在报名中（status 1 或 2）时可报名。
 */
public class CityActivityDetailsActivity extends BaseRxDisposableActivity<CityActivityDetailsActivity, CityActivityDetailsPresenter> implements View.OnClickListener {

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
    @BindView(R.id.btn_apply)
    TextView btnApply;

    private String activityId;
    private String title;

    @Override
    protected int initContentView() {
        return R.layout.activity_city_activity_details;
    }

    @Override
    protected void initData() {
        activityId = getIntent().getStringExtra("activityId");
        // The title extra is kept only to pass on to ApplyActivity. The title shown on screen
        // comes from the loaded detail.
        title = getIntent().getStringExtra("title");
        textViewTitle.setText("活动详情");
    }

    @Override
    protected void initView() {
        imageViewBack.setOnClickListener(this);
        btnApply.setOnClickListener(this);
    }

    @Override
    protected void initAction() {
        mPresenter.getActivityDetail(activityId);
    }

    @Override
    protected CityActivityDetailsPresenter createPresenter() {
        return new CityActivityDetailsPresenter();
    }

    public void onActivityDetailSuccess(ActivityDetailBean activityDetailBean) {
        // When the detail is missing, the views keep their current text and the apply button's
        // visibility is left unchanged.
        if (activityDetailBean == null || activityDetailBean.getData() == null) {
            AlertUtils.showMessage("暂无活动详情");
            return;
        }
        ActivityDetailBean.DataBean data = activityDetailBean.getData();
        bindDetail(data, tvActivityTitle, tvActivityAddress, tvActivityTime, tvActivityContent);
        // isEnd 1 always hides the button; otherwise status must be 1 or 2. For example, isEnd 0
        // with status 3 hides it, and isEnd 0 with status 2 shows it.
        boolean canApply = data.getIsEnd() != 1 && (data.getStatus() == 1 || data.getStatus() == 2);
        btnApply.setVisibility(canApply ? View.VISIBLE : View.GONE);
    }

    public void onActivityDetailFailed(Throwable e) {
        AlertUtils.showMessage("活动详情获取失败");
    }

    /**
     * Shows an activity's title, place, time span and description (also used by CityActivityMyDetailsActivity).
     */
    static void bindDetail(ActivityDetailBean.DataBean data, TextView title, TextView address, TextView time, TextView content) {
        title.setText(data.getTitle());
        address.setText("活动地点：" + data.getAddress());
        // Both ends are formatted by TimeUtils.millis2String and joined with " 至 " after the time
        // label.
        time.setText("活动时间：" + TimeUtils.millis2String(data.getTime_start()) + " 至 " + TimeUtils.millis2String(data.getTime_end()));
        content.setText(data.getContent());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.btn_apply:
                Bundle bundle = new Bundle();
                bundle.putString("activityId", activityId);
                bundle.putString("title", title);
                goActivity(bundle, ApplyActivity.class);
                break;
        }
    }
}
