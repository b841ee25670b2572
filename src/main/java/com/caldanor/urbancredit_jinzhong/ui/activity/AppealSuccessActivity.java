/*
 * Shows a confirmation page whose toolbar title and headline both come from the "title" string
 * extra set by the screen that opened it. The back arrow and the bottom button share one listener
 * that just closes the page. The presenter is created but never called here.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.presenter.AppealSuccessPresenter;

/**
 * 异议／修复申请提交成功页（标题由上个界面传入："申诉成功" 或 "修复成功"）。
 */
public class AppealSuccessActivity extends BaseRxDisposableActivity<AppealSuccessActivity, AppealSuccessPresenter> implements View.OnClickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.tv_success_title)
    TextView tvSuccessTitle;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    @Override
    protected int initContentView() {
        return R.layout.activity_appeal_success;
    }

    @Override
    protected void initData() {
        // If the extra is absent, getStringExtra returns null and both views show no text.
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        tvSuccessTitle.setText(title);
    }

    @Override
    protected void initView() {
        imageViewBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected AppealSuccessPresenter createPresenter() {
        return new AppealSuccessPresenter();
    }

    @Override
    public void onClick(View v) {
        // Does not check which view was tapped, since both registered views should close the page.
        finish();
    }
}
