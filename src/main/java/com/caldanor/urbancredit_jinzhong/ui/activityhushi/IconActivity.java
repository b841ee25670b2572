/*
 * Shows one image under a title, both taken from the starting intent: the "title" extra goes to
 * the title bar and the "url" extra is loaded by Glide into the image view.
 */
package com.caldanor.urbancredit_jinzhong.ui.activityhushi;

import android.widget.ImageView;

import butterknife.BindView;

import com.caldanor.urbancredit_jinzhong.GlideApp;
import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.aaanewcityui.view.BackTileView;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.presenter.IconPresenter;

/**
 * 一张图片的页面: 标题取 extra "title", 图片取 extra "url" (CreditAddActivity 的信易贷入口)。
 */
public class IconActivity extends BaseRxDisposableActivity<IconActivity, IconPresenter> {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    @Override
    protected int initContentView() {
        return R.layout.activity_icon;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleView.setTitleText(getIntent().getStringExtra("title"));
        // The same default drawable serves as the placeholder while loading and as the error
        // image, so a failed load still shows a picture.
        GlideApp.with(mContext).load(getIntent().getStringExtra("url"))
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image)
                .into(iv_icon);
    }

    @Override
    protected IconPresenter createPresenter() {
        return new IconPresenter();
    }
}
