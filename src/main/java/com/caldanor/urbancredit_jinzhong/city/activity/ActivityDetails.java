/*
 * Shows the shared title-page layout with its title text set; initData loads nothing. The base
 * class creates and attaches ActivityDetailsPresenter, but nothing here calls it.
 */
package com.caldanor.urbancredit_jinzhong.city.activity;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.presenter.ActivityDetailsPresenter;

/**
 * 活动详情。 ActivityDetailsPresenter 不请求数据, 本页只有标题栏。
 */
public class ActivityDetails extends BaseRxDisposableActivity<ActivityDetails, ActivityDetailsPresenter> {

    @BindView(R.id.titleView)
    BackTileView titleView;

    @Override
    protected int initContentView() {
        return R.layout.activity_title_page;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // titleView is usable here because the base class binds views before it calls initView.
        titleView.setTitleText("活动详情");
    }

    @Override
    protected ActivityDetailsPresenter createPresenter() {
        return new ActivityDetailsPresenter();
    }
}
