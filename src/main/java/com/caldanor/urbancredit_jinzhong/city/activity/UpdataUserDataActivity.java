/*
 * Sets up a page with only a title bar: initView puts the edit-profile title on the bound
 * BackTileView, and initData does nothing.
 */
package com.caldanor.urbancredit_jinzhong.city.activity;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.presenter.UpdataUserDataPresenter;

/**
 * 修改资料。 UpdataUserDataPresenter 不请求数据, 本页只有标题栏。
 */
public class UpdataUserDataActivity extends BaseRxDisposableActivity<UpdataUserDataActivity, UpdataUserDataPresenter> {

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
        titleView.setTitleText("修改资料");
    }

    @Override
    protected UpdataUserDataPresenter createPresenter() {
        return new UpdataUserDataPresenter();
    }
}
