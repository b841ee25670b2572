/*
 * Reuses the shared activity_title_page layout and sets its title to "Coordinator". It overrides
 * only the layout id, the title and the presenter factory, so it handles no clicks and has no
 * callbacks.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.presenter.CoordinatorPresenter;

/**
 * Coordinator 页。 CoordinatorPresenter 不请求数据, 本页只有标题栏。
 */
public class CoordinatorActivity extends BaseRxDisposableActivity<CoordinatorActivity, CoordinatorPresenter> {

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
        titleView.setTitleText("Coordinator");
    }

    @Override
    protected CoordinatorPresenter createPresenter() {
        return new CoordinatorPresenter();
    }
}
