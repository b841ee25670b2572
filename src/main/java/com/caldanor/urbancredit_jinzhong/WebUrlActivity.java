/*
 * Opens the url extra in a WebView and shows the title extra in the header, falling back to the
 * page's own title once a page finishes loading when that extra is empty. Both the header back
 * button and the hardware back key step back through the web history first and close the screen
 * only when there is no history left.
 */
package com.caldanor.urbancredit_jinzhong;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.presenter.WebViewUrlPresenter;

/**
 * 打开一个网址。extras: "url"，"title" (为空时用网页标题)。
 */
public class WebUrlActivity extends BaseRxDisposableActivity<WebUrlActivity, WebViewUrlPresenter> {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.web_url)
    WebView webUrl;

    private String url;
    private String title;

    @Override
    protected int initContentView() {
        return R.layout.activity_web_url;
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        textViewTitle.setText(title);
        WebSettings settings = webUrl.getSettings();
        // Scripts, DOM storage, a wide viewport and overview mode let ordinary web pages run and
        // fit the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webUrl.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String loadedUrl) {
                // Runs after every page load, so while no title extra is set the header follows
                // each new page's title.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(view.getTitle())) {
                    textViewTitle.setText(view.getTitle());
                }
            }
        });
    }

    @Override
    protected void initAction() {
        // With an empty url nothing is loaded and the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            webUrl.loadUrl(url);
        }
    }

    @Override
    protected WebViewUrlPresenter createPresenter() {
        return new WebViewUrlPresenter();
    }

    @OnClick(R.id.imageViewBack)
    public void onViewClicked(View view) {
        // Steps back one page in the web history while there is one, and closes the screen
        // otherwise.
        if (webUrl.canGoBack()) {
            webUrl.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the Activity stays open; otherwise the key goes
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webUrl.canGoBack()) {
            webUrl.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webUrl != null) {
            webUrl.destroy();
        }
        super.onDestroy();
    }
}
