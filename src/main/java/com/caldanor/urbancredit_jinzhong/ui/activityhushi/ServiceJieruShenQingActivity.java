/*
 * Shows only a title bar reading "服务接入申请"; the presenter created for it is never called from this
 * screen.
 */
package com.caldanor.urbancredit_jinzhong.ui.activityhushi;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.presenter.ServiceJieruIconShenQingPresenter;

/**
 * 服务接入申请。 ServiceJieruIconShenQingPresenter 不请求数据, 本页只有标题栏。
 */
public class ServiceJieruShenQingActivity extends BaseRxDisposableActivity<ServiceJieruShenQingActivity, ServiceJieruIconShenQingPresenter> {

    @BindView(R.id.titleView)
    BackTileView titleView;

    @Override
    protected int initContentView() {
        // Uses the same activity_title_page layout as SelectPhoneActivity and
        // ServiceJieruActivity, so the title text set in initView is all that differs on screen.
        return R.layout.activity_title_page;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleView.setTitleText("服务接入申请");
    }

    @Override
    protected ServiceJieruIconShenQingPresenter createPresenter() {
        return new ServiceJieruIconShenQingPresenter();
    }
}
