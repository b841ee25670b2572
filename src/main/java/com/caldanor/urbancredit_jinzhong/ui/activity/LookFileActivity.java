/*
 * Sets the shared activity_title_page layout's title to 查看文件 and creates its presenter. No other
 * hooks are overridden, so the page loads nothing and reacts to no clicks.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.presenter.LookFilePresenter;

/**
 * 查看文件。 LookFilePresenter 不请求数据, 本页只有标题栏。
 */
public class LookFileActivity extends BaseRxDisposableActivity<LookFileActivity, LookFilePresenter> {

    /**
     * The only view this page touches, bound from the shared title layout.
     */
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
        titleView.setTitleText("查看文件");
    }

    @Override
    protected LookFilePresenter createPresenter() {
        return new LookFilePresenter();
    }
}
