/*
 * Shows a page for choosing a date that holds only the shared title bar. Unlike the other
 * title-only pages here, it implements no contract view interface. Its presenter is created but
 * never called.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.presenter.ChooseDatePresenter;

/**
 * 选择日期。 ChooseDatePresenter 不请求数据, 本页只有标题栏。
 */
public class ChooseDateActivity extends BaseRxDisposableActivity<ChooseDateActivity, ChooseDatePresenter> {

    /**
     * Bound from activity_title_page, the same layout the break-permission pages use.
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
        titleView.setTitleText("选择日期");
    }

    @Override
    protected ChooseDatePresenter createPresenter() {
        return new ChooseDatePresenter();
    }
}
