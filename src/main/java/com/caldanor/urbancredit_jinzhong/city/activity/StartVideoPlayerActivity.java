/*
 * Hosts a video player, a back icon and a web view on one screen. The only behaviour set up here
 * is the back icon, which closes the page.
 */
package com.caldanor.urbancredit_jinzhong.city.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayerStandard;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.city.presenter.VideoPlayerPresenter;

/**
 * 视频播放页：播放器、返回键和网页区。 VideoPlayerPresenter 不请求数据。
 * 视图由已提交的 StartVideoPlayerActivity_ViewBinding 绑定 (本类不加 @BindView)。
 */
public class StartVideoPlayerActivity extends BaseRxDisposableActivity<StartVideoPlayerActivity, VideoPlayerPresenter> {

    JZVideoPlayerStandard mJC;
    ImageView back_icon;
    WebView mWebView;

    @Override
    protected int initContentView() {
        return R.layout.activity_start_video_player;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // back_icon is dereferenced directly, so it must already be bound when initView runs.
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected VideoPlayerPresenter createPresenter() {
        return new VideoPlayerPresenter();
    }
}
