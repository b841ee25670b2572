/*
 * Shows a page that has only a title bar, naming the detail of a discredited individual. It reuses
 * the shared title-page layout and sets the bar's text in initView. The presenter is created
 * through createPresenter, but no method of it is called, and initData does nothing.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.BreakPerDetailContract;
import com.caldanor.urbancredit_jinzhong.presenter.BreakPermissionDetailPresenter;

/**
 * 失信个人主体详情。 BreakPermissionDetailPresenter 不请求数据, 本页只有标题栏。
 */
public class BreakPermissionDetailActivity extends BaseRxDisposableActivity<BreakPermissionDetailActivity, BreakPermissionDetailPresenter> implements BreakPerDetailContract.IBreakPerDetail {

    /**
     * Bound from activity_title_page, the same layout as BreakPermissionActivity and
     * ChooseDateActivity.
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
        titleView.setTitleText("失信个人主体详情");
    }

    @Override
    protected BreakPermissionDetailPresenter createPresenter() {
        return new BreakPermissionDetailPresenter();
    }
}
