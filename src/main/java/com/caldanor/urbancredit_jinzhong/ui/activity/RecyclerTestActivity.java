/*
 * Shows only a title bar reading "RecyclerTest" in the shared activity_title_page layout; the
 * activity itself requests no data.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.presenter.RecyclerTestPresenter;

/**
 * RecyclerTest 页。 RecyclerTestPresenter 不请求数据, 本页只有标题栏。
 */
public class RecyclerTestActivity extends BaseRxDisposableActivity<RecyclerTestActivity, RecyclerTestPresenter> {

    @BindView(R.id.titleView)
    BackTileView titleView;

    @Override
    protected int initContentView() {
        // Same generic layout as ShareDialogActivity, so titleView is the only view bound.
        return R.layout.activity_title_page;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleView.setTitleText("RecyclerTest");
    }

    @Override
    protected RecyclerTestPresenter createPresenter() {
        return new RecyclerTestPresenter();
    }
}
