/*
 * Shows a page in a BridgeWebView inside a pull-to-refresh layout, with back, close and error
 * views. The page is the url extra when one is given. Otherwise, for target 1, the presenter
 * fetches an address and calls onAppWebInfoSuccess, which stores it and re-enters initLoadUrl;
 * with neither, the error view shows at once. loadFailed is cleared before each load, set by a
 * main-frame error, and read in onPageFinished to show or hide the error view.
 */
package com.caldanor.urbancredit_jinzhong.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldanor.urbancredit_jinzhong.R;
import com.caldanor.urbancredit_jinzhong.base.BaseRxDisposableActivity;
import com.caldanor.urbancredit_jinzhong.contract.AppWebViewContract;
import com.caldanor.urbancredit_jinzhong.model.bean.AppWebInfoBean;
import com.caldanor.urbancredit_jinzhong.presenter.AppWebViewPresenter;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * App 内网页。int "target"=1 打开用户服务协议 (地址由接口返回)；String "url" 直接打开该地址。
 * 视图由提交的 AppWebViewActivity_ViewBinding 绑定。
 */
public class AppWebViewActivity extends BaseRxDisposableActivity<AppWebViewActivity, AppWebViewPresenter>
        implements AppWebViewContract.IAppWebView {

    /**
     * target 为 1 时显示用户服务协议。
     */
    public static final int TARGET_USER_PROTOCOL = 1;

    @BindView(R.id.linWeb)
    LinearLayout linWeb;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewRight)
    ImageView textViewRight;
    @BindView(R.id.mWebView)
    BridgeWebView mWebView;
    @BindView(R.id.viewError)
    View viewError;
    @BindView(R.id.imageViewClose)
    ImageView imageViewClose;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;

    private int target;
    private String loadUrl;
    private String title;
    private boolean loadFailed;

    @Override
    protected int initContentView() {
        return R.layout.activity_app_webview;
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is missing, which matches no target.
        target = getIntent().getIntExtra("target", 0);
        loadUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // The protocol title is used only when the caller passed no title.
        if (TextUtils.isEmpty(title) && target == TARGET_USER_PROTOCOL) {
            title = "用户服务协议";
        }
    }

    @Override
    protected void initView() {
        textViewTitle.setText(title);
        textViewRight.setVisibility(View.GONE);
        viewError.setVisibility(View.GONE);
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are turned on for the loaded pages.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links stay in this WebView. Any other scheme is handed to
                // openBrowser, and returning true stops the WebView from trying to load it.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                openBrowser(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Stops the pull-to-refresh spinner however the load ended.
                swipeRefreshLayout.setRefreshing(false);
                // The page's own title fills the bar only when no title came from the extras or
                // the server.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(view.getTitle())) {
                    textViewTitle.setText(view.getTitle());
                }
                // Error view shown only when a main-frame error was recorded during this load.
                viewError.setVisibility(loadFailed ? View.VISIBLE : View.GONE);
                // The close button appears only when there is history to go back through, since
                // back alone would then not leave the screen.
                imageViewClose.setVisibility(mWebView.canGoBack() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors on images, scripts and other sub-resources are ignored; only a failure of
                // the page itself counts.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
            }
        });
        // Hidden at start, and shown later by onPageFinished once there is history.
        imageViewClose.setVisibility(View.GONE);
    }

    @Override
    protected void initAction() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLoad();
            }
        });
        // The first load starts here, after the views and listeners have been set up.
        initLoadUrl();
    }

    @Override
    protected AppWebViewPresenter createPresenter() {
        return new AppWebViewPresenter();
    }

    @Override
    public void initLoadUrl() {
        // An explicit url takes precedence over target.
        if (!TextUtils.isEmpty(loadUrl)) {
            loadFailed = false;
            mWebView.loadUrl(loadUrl);
        } else if (target == TARGET_USER_PROTOCOL) {
            // The request completes later, and its result arrives in onAppWebInfoSuccess.
            mPresenter.getUserProtocolUrl();
        } else {
            // No address and no known target leaves only the error view.
            swipeRefreshLayout.setRefreshing(false);
            viewError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAppWebInfoSuccess(AppWebInfoBean infoData) {
        // A missing address shows the error view. Tapping it calls refreshLoad, which asks the
        // presenter again because loadUrl is still empty.
        if (infoData == null || TextUtils.isEmpty(infoData.getUrl())) {
            viewError.setVisibility(View.VISIBLE);
            return;
        }
        // The server's name fills the title only when none has been set.
        if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(infoData.getName())) {
            title = infoData.getName();
            textViewTitle.setText(title);
        }
        // Stored so later refreshes reload this address instead of fetching it again.
        loadUrl = infoData.getUrl();
        initLoadUrl();
    }

    @Override
    public void openBrowser(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // 没有可打开该地址的应用
        }
    }

    @OnClick(R.id.viewError)
    void refreshLoad() {
        viewError.setVisibility(View.GONE);
        // With no address yet, refresh repeats the first load, which means a server fetch for
        // target 1 and otherwise the error view again.
        if (TextUtils.isEmpty(loadUrl)) {
            initLoadUrl();
        } else {
            loadFailed = false;
            // reload repeats the page currently shown, which may be one the user navigated to
            // rather than loadUrl.
            mWebView.reload();
        }
    }

    @OnClick(R.id.imageViewClose)
    void clickClose() {
        finish();
    }

    @OnClick(R.id.imageViewBack)
    void clickBack() {
        // Steps back through the page history first and leaves the screen only when there is none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key behaves like the back button: page history first, then the normal
        // back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is destroyed before the base class tears down the activity.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
