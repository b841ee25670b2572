/*
 * Shows one article as HTML. initData reads the title, id and content extras, and initView and
 * initAction both depend on those fields, so initData must run before them. initAction takes
 * inline content first; failing that it asks the presenter by id, and WebViewPresenter answers
 * through onGetHtmlUrlSuccess or onGetHtmlUrlFailed. showContent and onGetHtmlUrlFailed switch
 * between the web view and the empty-state text.
 */
package com.caldanor.urbancredit_jinzhong;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.WebViewContract;
import com.caldanor.urbancredit_jinzhong.model.bean.HorseDataBean;
import com.caldanor.urbancredit_jinzhong.presenter.WebViewPresenter;

/**
 * 文章详情。extras: "title" 标题栏文字，"id" 文章 id (由 api/cms/getDetail 取正文)，
 * "content" 非空时直接显示这段内容而不再请求。
 */
public class WebActivity extends BaseRxDisposableActivity<WebActivity, WebViewPresenter> implements WebViewContract.IWebView {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_news_info)
    TextView tvNewsInfo;
    @BindView(R.id.web_content)
    WebView webContent;
    @BindView(R.id.text_empty)
    TextView textEmpty;

    private String title;
    private String id;
    private String content;

    @Override
    protected int initContentView() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        content = getIntent().getStringExtra("content");
    }

    @Override
    protected void initView() {
        textViewTitle.setText(title);
        tvNewsTitle.setText(title);
        // The article is shown as static markup with scripts turned off.
        webContent.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    protected void initAction() {
        // A non-empty content extra wins, and then no request is made even if an id was also
        // given; with neither extra the empty view shows straight away.
        if (!TextUtils.isEmpty(content)) {
            showContent(content);
        } else if (!TextUtils.isEmpty(id)) {
            mPresenter.getHtmlUrl(id);
        } else {
            onGetHtmlUrlFailed();
        }
    }

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    public void onGetHtmlUrlSuccess(HorseDataBean bean) {
        // A missing reply or missing data is handled the same as a failed request.
        if (bean == null || bean.getData() == null) {
            onGetHtmlUrlFailed();
            return;
        }
        HorseDataBean.DataBean data = bean.getData();
        if (!TextUtils.isEmpty(data.getTitle())) {
            tvNewsTitle.setText(data.getTitle());
        }
        // Builds the source and time line. For example, source "Daily" with releaseTime " 10:00 "
        // gives "Daily  10:00", while a time with no source gives just "10:00"; the two-space gap
        // is added only when both are present.
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(data.getSource())) {
            info.append(data.getSource());
        }
        if (!TextUtils.isEmpty(data.getReleaseTime())) {
            if (info.length() > 0) {
                info.append("  ");
            }
            info.append(data.getReleaseTime().trim());
        }
        tvNewsInfo.setText(info.toString());
        // The title and info line are already filled in, so they stay visible above the empty text
        // when the body is blank.
        if (TextUtils.isEmpty(data.getContent())) {
            onGetHtmlUrlFailed();
        } else {
            showContent(data.getContent());
        }
    }

    @Override
    public void onGetHtmlUrlFailed() {
        webContent.setVisibility(View.GONE);
        textEmpty.setVisibility(View.VISIBLE);
    }

    private void showContent(String html) {
        textEmpty.setVisibility(View.GONE);
        webContent.setVisibility(View.VISIBLE);
        // Null base and history URLs; the HTML string is loaded directly as text/html in utf-8.
        webContent.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @OnClick(R.id.imageViewBack)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and the null check covers a view that
        // was never bound.
        if (webContent != null) {
            webContent.destroy();
        }
        super.onDestroy();
    }
}
