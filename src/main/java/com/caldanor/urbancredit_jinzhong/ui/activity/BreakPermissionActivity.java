/*
 * Shows a page that has only a title bar. It uses the shared title-page layout and sets the bar's
 * text in initView. The presenter is created through createPresenter, but none of its methods is
 * called here, and initData does nothing.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.BreakPermissionContract;
import com.caldanor.urbancredit_jinzhong.presenter.BreakPermissionPresenter;

/**
 * 失信个人&企业。 BreakPermissionPresenter 不请求数据, 本页只有标题栏。
 */
public class BreakPermissionActivity extends BaseRxDisposableActivity<BreakPermissionActivity, BreakPermissionPresenter> implements BreakPermissionContract.IBreakPermission {

    /**
     * Bound from activity_title_page, the layout that BreakPermissionDetailActivity and
     * ChooseDateActivity also use.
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
        titleView.setTitleText("失信个人&企业");
    }

    @Override
    protected BreakPermissionPresenter createPresenter() {
        return new BreakPermissionPresenter();
    }
}
