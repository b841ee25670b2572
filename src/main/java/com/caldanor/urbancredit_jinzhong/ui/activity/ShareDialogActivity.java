/*
 * Shows only a title bar reading "分享" in the shared activity_title_page layout; the activity
 * itself requests no data.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.presenter.ShareDialogPresenter;

/**
 * 分享。 ShareDialogPresenter 不请求数据, 本页只有标题栏。
 */
public class ShareDialogActivity extends BaseRxDisposableActivity<ShareDialogActivity, ShareDialogPresenter> {

    @BindView(R.id.titleView)
    BackTileView titleView;

    @Override
    protected int initContentView() {
        // Same generic title-page layout as RecyclerTestActivity, so titleView is the only view
        // bound.
        return R.layout.activity_title_page;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleView.setTitleText("分享");
    }

    @Override
    protected ShareDialogPresenter createPresenter() {
        return new ShareDialogPresenter();
    }
}
